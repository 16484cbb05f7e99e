/*
 * Shows an author's chapter list for one novel in two pager tabs, where tab 0 holds an
 * AuthorChapterListFragment and tab 1 a ChapterDraftListFragment. The novel id comes from the
 * intent, and the presenter then loads the novel detail; onResult fills the header and, on the
 * first success only, builds the pager, whose fragments get the loaded fields as arguments. One
 * sortOrder field is shared by both tabs: it is reloaded from the selected fragment on each page
 * change, and the sort button toggles it and pushes it into the current fragment. A saved
 * unfinished draft of the same novel brings up a dialog that can reopen CreateNewChapterActivity
 * with the stored values.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.eventbus.book.RefreshAuthorChapterListNotify;
import com.brarelix.readbook.module.bookcontent.fragment.AuthorChapterListFragment;
import com.brarelix.readbook.module.bookcontent.fragment.ChapterDraftListFragment;
import com.brarelix.readbook.module.bookcontent.model.AuthorNovelDetailModel;
import com.brarelix.readbook.module.bookcontent.model.NovelBean;
import com.brarelix.readbook.presenter.AuthorPresenter;
import com.brarelix.readbook.widget.dialog.ConfirmDialog;
import com.google.android.material.tabs.TabLayout;
import com.ixlara.corelibrary.preferences.DraftPrefs;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.activity.BaseFragmentActivity;
import com.calnelor.baselib.dialog.CancelDialogCallback;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChapterListActivity extends BaseFragmentActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String[] tabTitles;
    private TextView chapterNameText;
    private TextView lengthText;
    private ImageView coverView;
    private ImageView backView;
    private Button updateButton;
    private ImageView sortView;
    private TextView interactiveTagView;
    /**
     * Read from the "novel_id" extra, with 0 when it is missing, and used for every detail request
     * and for the fragment arguments.
     */
    private int novelId;//小说id
    /**
     * Holds 0 until a detail response sets it from default_volume_id, so a chapter opened before
     * that gets volume id 0.
     */
    private int volumeId;//卷id
    private AuthorPresenter presenter;
    private int novelFree;
    /**
     * Filled by initFragments in fixed order, author list at index 0 and drafts at index 1;
     * instantiateItem relies on that order when it casts.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private AuthorChapterListFragment authorFragment;
    private ChapterDraftListFragment draftFragment;
    /**
     * Holds "asc" or "desc". It mirrors whichever tab is current, not one order per tab.
     */
    private String sortOrder = "desc";//desc
    /**
     * Pager index of the selected page, 0 for the author list and anything else for drafts.
     */
    private int currentTab;
    private ConfirmDialog draftDialog;
    /**
     * Taken from the "can_delete" extra (default 0) and only passed on to the fragments.
     */
    private int canDelete;//是否可删除
    private int isSign;
    /**
     * Overwritten by novel.type on each successful detail load; it chooses the interactive tag and
     * is sent on to new chapters.
     */
    private int targetType = 1;//1=书籍正文，2=互动小说

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_list);
        novelId = getIntent().getIntExtra("novel_id", 0);
        initViews();
        initData();
    }

    private void initViews() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        chapterNameText = findViewById(R.id.tv_chapter_name);
        lengthText = findViewById(R.id.tv_length);
        coverView = findViewById(R.id.iv_cover);
        backView = findViewById(R.id.iv_back);
        updateButton = findViewById(R.id.btn_update_chapter);
        sortView = findViewById(R.id.iv_sort_type);
        interactiveTagView = findViewById(R.id.tv_interactive_novel);

        ViewClickHelper.setOnClick(backView, (view) -> onBackClick(view));
        ViewClickHelper.setOnClick(updateButton, (view) -> onUpdateClick(view));
        ViewClickHelper.setOnClick(sortView, (view) -> onSortClick(view));
    }

    private void onBackClick(View view){
        finish();
    }

    private void onUpdateClick(View view){
        openCreateChapter();
    }

    /**
     * The icon is set before the toggle so it shows the old order. Starting at "desc", the desc
     * icon is set, sortOrder turns "asc" and the author fragment gets "asc". If the current tab's
     * fragment is null, the icon still changes while the order does not.
     */
    private void onSortClick(View view){
        previewSortIcon();
        if (currentTab == 0){
            if (authorFragment != null){
                if (sortOrder.equals("asc")){
                    sortOrder = "desc";
                } else {
                    sortOrder = "asc";
                }
                authorFragment.setSequence(sortOrder);
            }
        } else {
            if (draftFragment != null){
                if (sortOrder.equals("asc")){
                    sortOrder = "desc";
                } else {
                    sortOrder = "asc";
                }
                draftFragment.setSequence(sortOrder);
            }
        }
    }

    /**
     * Must run after initViews, because it reads viewPager and registers its page listener.
     */
    private void initData() {
        canDelete = getIntent().getIntExtra("can_delete", 0);
        presenter = new AuthorPresenter(this);
        initFragments();
        tabTitles = getResources().getStringArray(R.array.chapter_list_tag);
        // The pager and tabs are not built here. They are built once, in onResult(), after the first
        // successful detail response, because the adapter needs the loaded novel fields.
        presenter.getNovel(novelId);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 reads the author fragment's sequence and any other page reads the draft
                // fragment's, so one shared field always follows the visible tab.
                currentTab = i;
                if (currentTab == 0){
                    if (authorFragment != null){
                        sortOrder = authorFragment.getSequence();
                    }
                } else {
                    if (draftFragment != null){
                        sortOrder = draftFragment.getSequence();
                    }
                }
                // updateSortIcon shows the opposite icon: desc shows ic_sort_asc. The icon
                // therefore names the order a tap would switch to, which matches what
                // previewSortIcon leaves after a toggle.
                updateSortIcon();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // An unfinished draft of this novel was left behind: offer to restore it
        if (DraftPrefs.getInstance().getInt("draft_type", 0) > 0 && DraftPrefs.getInstance().getInt("novel_id", 0) == novelId){
            showDraftRecoverDialog();
        }
    }

    private void showDraftRecoverDialog() {
        // The dismissal nulls the field, so the null check below always passes and a new dialog is
        // built each time.
        dismissDraftDialog();
        if (draftDialog == null){
            draftDialog = new ConfirmDialog(this);
            draftDialog.setupContent("检测到您上次有意外退出，\n是否为您恢复上次创作的内容？", "", "取消", "马上恢复", true);
            draftDialog.setListener(new CancelDialogCallback() {
                @Override
                public void onConfirmClick() {
                    // Each value is read back from DraftPrefs with fallback defaults.
                    // is_modify_chapter is true only when draft_type is 1, and target_type falls
                    // back to 1, a plain book.
                    dismissDraftDialog();
                    Intent intent = new Intent(ChapterListActivity.this, CreateNewChapterActivity.class);
                    intent.putExtra("draft_type", DraftPrefs.getInstance().getInt("draft_type", 0));
                    intent.putExtra("novel_id", DraftPrefs.getInstance().getInt("novel_id", 0));
                    intent.putExtra("chapter_id", DraftPrefs.getInstance().getInt("chapter_id", 0));
                    intent.putExtra("volume_id", DraftPrefs.getInstance().getInt("volume_id", 0));
                    intent.putExtra("novel_free", DraftPrefs.getInstance().getInt("novel_free", 0));
                    intent.putExtra("chapter_free", DraftPrefs.getInstance().getInt("chapter_free", 0));
                    intent.putExtra("audit_status", DraftPrefs.getInstance().getInt("audit_status", 0));
                    intent.putExtra("is_modify_chapter", DraftPrefs.getInstance().getInt("draft_type", 0) == 1);
                    intent.putExtra("chapter_name", DraftPrefs.getInstance().getString("chapter_name", ""));
                    intent.putExtra("chapter_content", DraftPrefs.getInstance().getString("chapter_content", ""));
                    intent.putExtra("draft_id", DraftPrefs.getInstance().getInt("draft_id", 0));
                    intent.putExtra("digression", DraftPrefs.getInstance().getString("digression", ""));
                    intent.putExtra("target_type", DraftPrefs.getInstance().getInt("target_type", 1));
                    startActivity(intent);
                }

                @Override
                public void onCancelClick() {
                    dismissDraftDialog();
                    // Clearing all of DraftPrefs removes the draft, so later visits do not prompt
                    // again.
                    DraftPrefs.getInstance().clear();
                }
            });
            draftDialog.show();
        }
    }

    /**
     * Starts a blank chapter. chapter_free reuses novelFree, and both depend on a finished detail
     * load to hold real values.
     */
    private void openCreateChapter() {
        Intent intent = new Intent(this, CreateNewChapterActivity.class);
        intent.putExtra("novel_id", novelId);
        intent.putExtra("volume_id", volumeId);
        intent.putExtra("novel_free", novelFree);
        intent.putExtra("chapter_free", novelFree);
        intent.putExtra("chapter_name", "");
        intent.putExtra("chapter_content", "");
        intent.putExtra("target_type", targetType);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the draft dialog from outliving the activity window.
        dismissDraftDialog();
    }

    private void updateSortIcon(){
        if (sortOrder.equals("desc")){
            sortView.setImageResource(R.mipmap.ic_sort_asc);
        } else {
            sortView.setImageResource(R.mipmap.ic_sort_desc);
        }
    }

    // Shows the icon of the order that is current before it gets toggled
    private void previewSortIcon(){
        if (sortOrder.equals("desc")){
            sortView.setImageResource(R.mipmap.ic_sort_desc);
        } else {
            sortView.setImageResource(R.mipmap.ic_sort_asc);
        }
    }

    /**
     * Goes through a local copy, dismisses once and nulls the field, so repeated calls do nothing.
     */
    private void dismissDraftDialog(){
        Dialog dialog = draftDialog;
        if (dialog != null){
            dialog.dismiss();
            draftDialog = null;
        }
    }

    private void initFragments(){
        // Guards against adding the pair twice. fragments is created with the field, so in
        // practice only the size check applies.
        if (fragments == null || fragments.size() == 0){
            authorFragment = new AuthorChapterListFragment();
            fragments.add(authorFragment);
            draftFragment = new ChapterDraftListFragment();
            fragments.add(draftFragment);
        }
    }

    /**
     * Position 0 uses the left tab layout and every other position the right one. pos must be a
     * valid index into tabTitles.
     */
    private View createTabView(int pos){
        View tabView = null;
        if (pos == 0){
            tabView = LayoutInflater.from(this).inflate(R.layout.layout_index_fragment_tab_left, tabLayout, false);
            TextView textView = tabView.findViewById(R.id.tv_fragment_tab_left);
            textView.setText(tabTitles[pos]);
        } else {
            tabView = LayoutInflater.from(this).inflate(R.layout.layout_index_fragment_tab_right, tabLayout, false);
            TextView textView = tabView.findViewById(R.id.tv_fragment_tab_right);
            textView.setText(tabTitles[pos]);
        }
        return tabView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAuthorChapterListNotify notify) {
        // When the chapter list changes elsewhere, the novel detail is fetched again. The tab
        // check in onResult() keeps the pager from being rebuilt.
        presenter.getNovel(novelId);
    }

    @Override
    public void onResult(BaseModel model) {
        // Code 0 means success. Any other code only shows the server message and changes no
        // fields.
        if (model.code == 0){
            if (model instanceof AuthorNovelDetailModel){
                AuthorNovelDetailModel detailModel = (AuthorNovelDetailModel)model;
                chapterNameText.setText(detailModel.data.novel.title);
                lengthText.setText("总字数：" + detailModel.data.novel.length);
                volumeId = detailModel.data.default_volume_id;
                NovelBean novel = detailModel.data.novel;
                novelFree = novel.free;
                isSign = novel.is_sign;
                targetType = novel.type;
                ImageLoader.loadRoundImage(this, novel.cover, coverView, ClickUtil.dpToPx(5.0F));
                if (detailModel.data.novel.type == 2){
                    interactiveTagView.setVisibility(View.VISIBLE);
                } else {
                    interactiveTagView.setVisibility(View.GONE);
                }
                // On the first success there are no tabs yet, so the pager is built once.
                // Refreshes after that only update the header and fields; the built fragments keep
                // the arguments from the first load.
                if (tabLayout.getTabCount() == 0){
                    viewPager.setAdapter(new ChapterPagerAdapter(getSupportFragmentManager()));
                    // Setting the limit to the title count keeps both pages alive, so switching
                    // tabs keeps their fragments and current sequence.
                    viewPager.setOffscreenPageLimit(tabTitles.length);
                    tabLayout.setupWithViewPager(viewPager);
                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        // setupWithViewPager makes one tab per adapter page, so getTabAt returns a
                        // tab for each i in this loop.
                        tab.setCustomView(createTabView(i));
                    }
                }
            }
        } else {
            ToastUtil.show(model.msg);
        }
    }

    class ChapterPagerAdapter extends FragmentPagerAdapter {
        public ChapterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance and overwrites its arguments with a snapshot of the
            // current fields, including the shared sortOrder.
            Fragment item = fragments.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("novel_id", novelId);
            bundle.putString("sequence", sortOrder);
            bundle.putInt("novel_free", novelFree);
            bundle.putInt("is_sign", isSign);
            bundle.putInt("can_delete", canDelete);
            bundle.putInt("target_type", targetType);
            item.setArguments(bundle);
            return item;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the manager may hand back its own instance instead of calling getItem
            Fragment item = (Fragment) super.instantiateItem(container, position);
            // The list and the typed fields are pointed at whichever instance the manager returns,
            // so sort calls reach the fragment that is shown.
            fragments.set(position, item);
            if (position == 0){
                authorFragment = (AuthorChapterListFragment) item;
            } else {
                draftFragment = (ChapterDraftListFragment) item;
            }
            return item;
        }
    }
}
