package com.melverel.cloudoffice.UI.News.event;

import com.melverel.cloudoffice.UI.News.model.NewsCateResult;

public class NewsItemHolder {
    NewsCateResult item;

    /**
     * Wraps one category result for event passing.
     */
    public NewsItemHolder(NewsCateResult item){
        this.item = item;
    }

    public NewsCateResult getItem(){
        return this.item;
    }
}
