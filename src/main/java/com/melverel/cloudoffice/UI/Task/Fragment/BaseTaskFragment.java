package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskLoadView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskDetailView;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskSearchPresenter2;

/**
 * Defers loadData until the fragment is both visible to the user and has a view, and does it once
 * per view.
 */
public abstract class BaseTaskFragment extends BaseBackFragment {
   protected TaskDetailView presenter;
   boolean loadedOnVisible = false;
   /**
    * Reset to true on create and on view destruction, so a recreated view loads again.
    */
   private boolean pendingLoad = true;
   @BindView(R.id.loading_view)
   @Nullable
   View mLoading;
   boolean stateRestored = false;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.pendingLoad = true;
      // A new presenter per onCreate; onDestroyView nulls it, so it exists only between these two
      // calls.
      this.presenter = new TaskSearchPresenter2();
      this.presenter.attachView(this.createModel());
   }

   // Subclasses supply the view the presenter is attached to.
   TaskLoadView createModel() {
      return null;
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      // True only on the call that actually triggered the load; later visibility changes reset it
      // to false.
      this.loadedOnVisible = this.resetGroupListShowing();
   }

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
   }

   public void showLoading() {
      if(this.mLoading != null) {
         this.mLoading.setVisibility(View.VISIBLE);
      }
   }

   public void hideLoading() {
      if(this.mLoading != null) {
         this.mLoading.setVisibility(View.GONE);
      }
   }

   /**
    * A layout without loading_view always reports not loading.
    */
   protected boolean isLoading() {
      boolean loading = false;
      if(this.mLoading == null) {
         loading = false;
      } else {
         if(this.mLoading.getVisibility() == View.VISIBLE) {
            loading = true;
         } else {
            loading = false;
         }

         return loading;
      }

      return loading;
   }

   @Override
   public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
      super.onViewStateRestored(savedInstanceState);
      // Marks a restore from saved state; a first creation passes null and leaves the flag false.
      if(savedInstanceState != null) {
         this.stateRestored = true;
      }

   }

   protected abstract void loadData(View view);

   // Loads data once, when the fragment is visible and its view exists.
   private boolean resetGroupListShowing() {
      if(this.getUserVisibleHint() && this.pendingLoad && this.getView() != null) {
         this.loadData(this.getView());
         this.pendingLoad = false;
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void onDestroyView() {
      if(this.presenter != null) {
         // Passes a freshly created model, so detaching relies on the presenter matching it rather
         // than on reference identity with the one set in onCreate.
         this.presenter.detachView(this.createModel());
         this.presenter = null;
      }

      this.pendingLoad = true;
      super.onDestroyView();
   }
}
