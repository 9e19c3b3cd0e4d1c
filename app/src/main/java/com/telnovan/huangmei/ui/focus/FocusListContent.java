/*
 * Supplies the body of the focus list screen. When the composer says this pass must run, it reads
 * the activity's title, keyword, selected tab, style, item list and status flags, and builds three
 * tab labels. It then gets seven callbacks bound to the activity and passes everything to
 * FocusListUi.render. Otherwise it skips the group. The activity is the only shared state, and its
 * values are read fresh on each run.
 */
package com.telnovan.huangmei.ui.focus;

import com.couplower.qin.R;

import java.util.List;

import unnamed.ArrayListHelper;
import unnamed.Callback0;
import unnamed.Callback1;
import unnamed.Callback2;
import unnamed.ComposerCore;
import unnamed.ComposerEmpty;
import unnamed.ComposerHandle;
import unnamed.EmptySentinel;
import unnamed.FocusActivityAction;
import unnamed.FocusActivityCallback;
import unnamed.StringHelper;
import unnamed.UnitObject;

public final class FocusListContent implements Callback2 {

  public final FocusListActivity activity;

  public FocusListContent(FocusListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ComposerHandle composer = (ComposerHandle) obj;
    int changed = (Integer) obj2;
    int defaultStyle = FocusListActivity.DEFAULT_STYLE;
    // The low two bits of changed decide shouldCompose, which is false only when they equal 2:
    // changed 6 gives 6 & 3 = 2 and false, while changed 5 gives 1 and true. Bit 0 goes to
    // shouldExecute separately as skipFlag.
    boolean shouldCompose = (changed & 3) != 2;
    int skipFlag = changed & 1;
    ComposerCore composerImpl = (ComposerCore) composer;
    if (composerImpl.shouldExecute(skipFlag, shouldCompose)) {
      String[] elements = new String[3];
      String title = (String) this.activity.titleState.getValue();
      // Only whether the keyword is blank reaches the UI, not the keyword itself.
      boolean keywordBlank = StringHelper.isBlank(this.activity.keyword);
      elements[0] = this.activity.getString(R.string.latest);
      elements[1] = this.activity.getString(R.string.hot);
      // The first two labels come from string resources and so follow the app's locale; the third
      // is fixed text that stays the same in every locale.
      elements[2] = "秦腔新势力";
      List itemNames = ArrayListHelper.listOf(elements);
      int selectedTab = this.activity.tabState.currentIndex();
      // Only style 1 gives true; any other style value renders with false.
      boolean alternateStyle = this.activity.style == 1;
      List focuses = (List) this.activity.focusesState.getValue();
      boolean loading = (Boolean) this.activity.loadingState.getValue();
      boolean enabled = (Boolean) this.activity.enabledState.getValue();
      boolean empty = (Boolean) this.activity.emptyState.getValue();
      boolean error = (Boolean) this.activity.errorState.getValue();
      boolean noResult = (Boolean) this.activity.noResultState.getValue();
      // Each callback is remembered and only recreated when the activity changes.
      boolean backChanged = composerImpl.changed(this.activity);
      Object backObj = composerImpl.rememberedValue();
      EmptySentinel emptyMarker = ComposerEmpty.empty;
      // A new action is also built when the stored value is the empty marker, as it is before
      // anything was stored, so a missing callback never reaches render.
      if (backChanged || backObj == emptyMarker) {
        // The second constructor argument tells instances of one class apart: actions 1 to 4 serve
        // back, refresh, load-more and retry, and callbacks 0 to 2 serve tab selection, item click
        // and long click. These numbers must stay in step with those classes.
        backObj = new FocusActivityAction(this.activity, 1);
        composerImpl.updateRememberedValue(backObj);
      }
      Callback0 onBack = (Callback0) backObj;
      boolean searchChanged = composerImpl.changed(this.activity);
      Object searchObj = composerImpl.rememberedValue();
      if (searchChanged || searchObj == emptyMarker) {
        searchObj = new FocusListActivity$onCreate$2$1$2$1(this.activity);
        composerImpl.updateRememberedValue(searchObj);
      }
      Callback1 onSearch = (Callback1) searchObj;
      boolean tabChanged = composerImpl.changed(this.activity);
      Object tabObj = composerImpl.rememberedValue();
      if (tabChanged || tabObj == emptyMarker) {
        tabObj = new FocusActivityCallback(this.activity, 0);
        composerImpl.updateRememberedValue(tabObj);
      }
      Callback1 onTabSelected = (Callback1) tabObj;
      boolean refreshChanged = composerImpl.changed(this.activity);
      Object refreshObj = composerImpl.rememberedValue();
      if (refreshChanged || refreshObj == emptyMarker) {
        refreshObj = new FocusActivityAction(this.activity, 2);
        composerImpl.updateRememberedValue(refreshObj);
      }
      Callback0 onRefresh = (Callback0) refreshObj;
      boolean itemClickChanged = composerImpl.changed(this.activity);
      Object itemClickObj = composerImpl.rememberedValue();
      if (itemClickChanged || itemClickObj == emptyMarker) {
        itemClickObj = new FocusActivityCallback(this.activity, 1);
        composerImpl.updateRememberedValue(itemClickObj);
      }
      Callback1 onItemClick = (Callback1) itemClickObj;
      boolean itemLongClickChanged = composerImpl.changed(this.activity);
      Object itemLongClickObj = composerImpl.rememberedValue();
      if (itemLongClickChanged || itemLongClickObj == emptyMarker) {
        itemLongClickObj = new FocusActivityCallback(this.activity, 2);
        composerImpl.updateRememberedValue(itemLongClickObj);
      }
      Callback1 onItemLongClick = (Callback1) itemLongClickObj;
      boolean loadMoreChanged = composerImpl.changed(this.activity);
      Object loadMoreObj = composerImpl.rememberedValue();
      if (loadMoreChanged || loadMoreObj == emptyMarker) {
        loadMoreObj = new FocusActivityAction(this.activity, 3);
        composerImpl.updateRememberedValue(loadMoreObj);
      }
      Callback0 onLoadMore = (Callback0) loadMoreObj;
      boolean retryChanged = composerImpl.changed(this.activity);
      Object retryObj = composerImpl.rememberedValue();
      if (retryChanged || retryObj == emptyMarker) {
        retryObj = new FocusActivityAction(this.activity, 4);
        composerImpl.updateRememberedValue(retryObj);
      }
      // Every argument is positional and many share a type (six booleans, four Callback0), so
      // swapping two would still compile but wire the wrong value.
      FocusListUi.render(title, keywordBlank, itemNames, selectedTab, alternateStyle, focuses, loading, enabled, empty, error,
          noResult, onBack, onSearch, onTabSelected, onRefresh, onItemClick, onItemLongClick, onLoadMore, (Callback0) retryObj, composerImpl, 0);
    } else {
      // On a skipped pass nothing is read from the activity, and no callback is created or stored.
      composerImpl.skipToGroupEnd();
    }
    return UnitObject.INSTANCE;
  }
}
