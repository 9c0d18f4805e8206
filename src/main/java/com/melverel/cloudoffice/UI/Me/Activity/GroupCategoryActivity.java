package com.melverel.cloudoffice.UI.Me.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.GroupCategoryAdapter;
import com.melverel.cloudoffice.UI.Me.entity.Category;
import com.melverel.cloudoffice.UI.Me.entity.LevelGroups;
import com.melverel.cloudoffice.UI.Me.event.PayloadEvent;
import com.melverel.cloudoffice.UI.Me.presenter.MeContract;
import com.melverel.cloudoffice.UI.Me.presenter.MeUserPresenter;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Picks one category from a sectioned list and returns it through an EventBus PayloadEvent, then
 * closes itself.
 */
public class GroupCategoryActivity extends BaseActivity implements MeContract.View
{
    GroupCategoryAdapter adapter;
    @BindView( R.id.position_list )
    PinnedHeaderListView position_list;
    MeContract.Presenter presenter;
    String categoryId;
    String categoryName;
    int selectedGroupIndex;

    public static void start( Context context, Category category )
    {
        MethodBeat.i( 75892 );
        Intent intent = new Intent( context, GroupCategoryActivity.class );
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-activity context.
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        // A null category is sent as an empty id, which matches no category, so nothing is
        // preselected by id.
        intent.putExtra( "category_id", category != null ? category.getId() : "" );
        context.startActivity( intent );
        MethodBeat.o( 75892 );
    }

    @Override
    protected void onCreate( Bundle bundle )
    {
        MethodBeat.i( 75887 );
        super.onCreate( bundle );
        this.categoryId = getIntent().getStringExtra( "category_id" );
        // start never sets category_str, so categoryName is null unless another launcher supplies
        // it.
        this.categoryName = getIntent().getStringExtra( "category_str" );
        this.presenter = new MeUserPresenter( this );
        this.adapter = new GroupCategoryAdapter( this );
        this.position_list.setAdapter( this.adapter );
        this.position_list.setOnItemClickListener( new PinnedHeaderListView.OnPinnedItemClickListener()
        {
            @Override
            public void onSectionClick( AdapterView< ? > adapterView, View view, int section, long id )
            {
            }

            @Override
            public void onItemClick( AdapterView< ? > adapterView, View view, int section, int position, long id )
            {
                MethodBeat.i( 76335 );
                // The event is posted before finish, so subscribers get the chosen category while
                // this screen is still closing.
                EventBus.getDefault().post( new PayloadEvent( GroupCategoryActivity.this.adapter.getCategory( section, position ) ) );
                GroupCategoryActivity.this.finish();
                MethodBeat.o( 76335 );
            }
        } );
        loadCategories();
        MethodBeat.o( 75887 );
    }

    void loadCategories()
    {
        MethodBeat.i( 75888 );
        // The load dialog is shown right after the request is issued, so a response that calls
        // hideLoading first would leave it showing.
        this.presenter.loadData();
        showLoadDialog();
        MethodBeat.o( 75888 );
    }

    @Override
    public Activity getContainerActivity()
    {
        return this;
    }

    @Override
    public void onLoadingStart()
    {
        MethodBeat.i( 75889 );
        showLoadDialog();
        MethodBeat.o( 75889 );
    }

    @Override
    public void hideLoading()
    {
        MethodBeat.i( 75890 );
        dismissLoadDialog();
        MethodBeat.o( 75890 );
    }

    @Override
    public void showMessage( int code, String message )
    {
    }

    @Override
    public void showUser( LevelGroups profile )
    {
        MethodBeat.i( 75891 );
        ArrayList< String > level1 = profile.getLevel1();
        ArrayList< ArrayList< Category > > groups = profile.getGroups();
        // When either list is empty the adapter keeps its earlier data and nothing is marked
        // selected.
        if ( level1.size() > 0 && groups.size() > 0 )
        {
            this.adapter.setTitles( level1 );
            this.adapter.setGroups( groups );
            // select the category matching the passed id, or else the passed name
            for ( int i = 0; i < groups.size(); i++ )
            {
                for ( Category category : groups.get( i ) )
                {
                    // A category matching either the id or the name is selected, so several can
                    // end up selected; selectedGroupIndex keeps the last match's group.
                    if ( this.categoryId != null && this.categoryId.equals( category.getId() ) )
                    {
                        category.setSelected( true );
                        this.selectedGroupIndex = i;
                        continue;
                    }
                    if ( !TextUtils.isEmpty( this.categoryName ) && this.categoryName.equals( category.getName() ) )
                    {
                        category.setSelected( true );
                        this.selectedGroupIndex = i;
                        continue;
                    }
                    // Every non-matching category is explicitly cleared, so selection from an
                    // earlier load does not linger.
                    category.setSelected( false );
                }
            }
        }
        MethodBeat.o( 75891 );
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.cg;
    }

    @Override
    protected int getTitleResId()
    {
        return R.string.cwq;
    }

    @Override
    public void onWindowFocusChanged( boolean hasFocus )
    {
        super.onWindowFocusChanged( hasFocus );
        MethodBeat.at( this, hasFocus );
    }

    public Activity getHostActivity()
    {
        return this;
    }
}
