/*
 * Shows an author's profile header above two tabs. onCreate reads the author and user ids and
 * builds a pager: page 0 is a WritingListFragment given author_id, page 1 a FeedListFragment given
 * user_id. It links the tab strip to the pager and then fetches the author's info. The reply fills
 * the title, nickname, avatar, sign tag, book count and total word count.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brarelix.readbook.databinding.ActivityAuthorPageBinding;
import com.brarelix.readbook.model.AuthorInfoModel;
import com.brarelix.readbook.module.bookcontent.fragment.FeedListFragment;
import com.brarelix.readbook.module.bookcontent.fragment.WritingListFragment;
import com.brarelix.readbook.presenter.ApiClient;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.network.ResponseObserver;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 作者主页: the author's name, avatar, signing and figures, with two tabs: the author's books
 * (WritingListFragment, by "author_id") and the user's posts in the circle (FeedListFragment, by
 * "user_id"). Started with the String extras "author_id" and "user_id".
 */
public class AuthorPageActivity extends BaseActivity {
    /**
     * Tab titles in page order; the array length is the page count, so the order must match
     * getItem.
     */
    private static final String[] TITLES = {"\u4f5c\u54c1", "\u52a8\u6001"};

    private ActivityAuthorPageBinding binding;
    private String authorId;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuthorPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        authorId = getIntent().getStringExtra("author_id");
        userId = getIntent().getStringExtra("user_id");
        binding.titleBar.setLeftLayoutClickListener(v -> finish());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, while its
        // neighbours stay started.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                Fragment fragment;
                // Every position other than 0 gets the feed fragment.
                if (position == 0) {
                    fragment = new WritingListFragment();
                    args.putString("author_id", authorId);
                } else {
                    fragment = new FeedListFragment();
                    args.putString("user_id", userId);
                }
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Once the pager is linked, the tab labels come from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        loadAuthorInfo();
    }

    private void loadAuthorInfo() {
        // The request runs on the io scheduler, delivers on the main thread and is bound to this
        // activity through bindToLifecycle, so it ends with the page.
        ApiClient.getInstance().getCustomApi().authorInfo(authorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<AuthorInfoModel>bindToLifecycle())
                .subscribe(new ResponseObserver<AuthorInfoModel>() {
                    @Override
                    public void onNext(AuthorInfoModel model) {
                        // A failing code or missing data shows the message and leaves the header
                        // unfilled.
                        if (model.code != 0 || model.data == null) {
                            ToastUtil.show(model.msg);
                            return;
                        }
                        showAuthor(model.data);
                    }
                });
    }

    private void showAuthor(AuthorInfoModel.DataBean author) {
        binding.titleBar.setTitle(author.author_name);
        binding.tvNickname.setText(author.nickname);
        ImageLoader.loadAvatar(this, author.headimgurl, binding.ivHeader);
        binding.tvSignUpTag.setVisibility(author.author_is_sign == 1 ? View.VISIBLE : View.GONE);
        binding.tvWritingNum.setText("\u4f5c\u54c1 " + author.author_novel_count + " \u90e8");
        // Counts under 10000 show as they are, so 8500 gives 8500. Larger counts are divided by
        // 10000 and printed with one decimal and a suffix, so 123456 gives 12.3.
        int length = author.author_length_count;
        binding.tvNovelLength.setText("\u7d2f\u8ba1 " + (length < 10000 ? String.valueOf(length)
                : String.format("%.1f\u4e07", length / 10000f)) + " \u5b57");
    }
}
