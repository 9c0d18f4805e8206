package com.melverel.cloudoffice.UI.user2.utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user2.model.FloatWindowModel;
import com.melverel.cloudoffice.UI.user2.view.CompactFloatWindowItem;
import com.melverel.cloudoffice.UI.user2.view.ExpandedFloatWindowItem;
import com.melverel.cloudoffice.UI.user2.view.FloatWindowItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 依据悬浮窗的数量，返回相应的item实例
 *
 */
public class FloatWindowItemFactory {

    /**
     * Volatile makes the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile FloatWindowItemFactory instance = null;

    private FloatWindowItemFactory() {

    }

    public static FloatWindowItemFactory getInstance() {
        MethodBeat.i(41638);
        if ( instance == null ) {
            synchronized (FloatWindowItemFactory.class) {
                if ( instance == null ) {
                    instance = new FloatWindowItemFactory();
                }
            }
        }
        FloatWindowItemFactory factory = instance;
        MethodBeat.o(41638);
        return factory;
    }

    /**
     * 传入一个未经处理的悬浮窗数据结构列表，输出处理后的悬浮窗列表
     * @param models 悬浮窗数据结构列表
     * @return 按照数量规则生成的悬浮窗item列表
     */
    public List<FloatWindowItem> createItems(List<FloatWindowModel> models) {
        MethodBeat.i(41639);
        List<FloatWindowItem> floatWindowItems = new ArrayList<>();
        // A null list yields an empty list, never null.
        if ( models != null ) {
            //判断是否是少于5个的情况
            boolean atSmallSize = models.size() < 5;
            for (int i = 0 ; i < models.size() ; i++) {
                if ( atSmallSize ) {
                    //小于5个的情况下返回小的面板类型
                    floatWindowItems.add(createCompactItem(models.get(i)));
                } else {
                    //大于等于5个的情况下返回大的面板类型
                    floatWindowItems.add(createExpandedItem(models.get(i)));
                }
            }
        }
        MethodBeat.o(41639);
        return floatWindowItems;
    }

    /**
     * 创建小窗口的类型代表的悬浮窗数据结构
     */
    private FloatWindowItem createCompactItem(FloatWindowModel model) {
        MethodBeat.i(41640);
        CompactFloatWindowItem compactFloatWindowItem = new CompactFloatWindowItem(model);
        MethodBeat.o(41640);
        return compactFloatWindowItem;
    }

    /**
     * 创建大窗口类型代表的悬浮窗数据结构
     */
    private FloatWindowItem createExpandedItem(FloatWindowModel model) {
        MethodBeat.i(41641);
        ExpandedFloatWindowItem item = new ExpandedFloatWindowItem(model);
        MethodBeat.o(41641);
        return item;
    }


}
