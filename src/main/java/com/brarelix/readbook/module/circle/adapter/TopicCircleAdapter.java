/*
 * Binds the posts of a topic circle feed into a RecyclerView, choosing one of six holder layouts
 * by each post's picture count or attached novel. getItemViewType picks the type, createItemHolder
 * builds the matching holder, and bindItem fills the shared header, text, counters and tags before
 * handing pictures to bindSinglePic, bindPicItems or bindPhotoGrid, or filling the novel card.
 * Taps on posts, comments and novels go out through the ActionListener set by setListener, while
 * tags and author headers open their own activities. Like taps go through LikeClickListener, which
 * sends the like request and, on success, updates both the bean and the holder's like views in
 * place.
 */
package com.brarelix.readbook.module.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brarelix.readbook.R;
import com.brarelix.readbook.dynamic.adapter.DynamicBaseHolder;
import com.brarelix.readbook.dynamic.adapter.FourImageHolder;
import com.brarelix.readbook.dynamic.adapter.MultiItemHolder;
import com.brarelix.readbook.dynamic.adapter.OneImageHolder;
import com.brarelix.readbook.dynamic.adapter.RecommendNovelHolder;
import com.brarelix.readbook.dynamic.adapter.TwoImageHolder;
import com.brarelix.readbook.module.bookcontent.activity.AuthorPageActivity;
import com.brarelix.readbook.module.circle.activity.TopicTagActivity;
import com.brarelix.readbook.module.circle.client.CircleApiClient;
import com.brarelix.readbook.module.circle.model.DynamicListModel;
import com.brarelix.readbook.module.circle.model.PicsBean;
import com.brarelix.readbook.module.circle.model.TopicLikeModel;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.widget.ExpandableTextView;
import com.brarelix.readbook.widget.imageviewer.ImageViewer;
import com.brarelix.readbook.widget.anim.LikeAnimator;
import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.date.DateUtils;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.calnelor.baselib.model.BaseModel;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The element type is a single post, and each holder subclass must match the view type returned
 * for that post, since bindItem casts the holder without checking.
 */
public class TopicCircleAdapter extends BaseAdapter<DynamicListModel.DataBeanX.DataBean, DynamicBaseHolder> {

    /**
     * The values are not contiguous: 3 is unused, and 10 is the grid type that covers every other
     * picture count.
     */
    public static final int VIEW_TYPE_TEXT = 0;
    public static final int VIEW_TYPE_ONE_PIC = 1;
    public static final int VIEW_TYPE_TWO_PICS = 2;
    public static final int VIEW_TYPE_FOUR_PICS = 4;
    public static final int VIEW_TYPE_NOVEL = 5;
    public static final int VIEW_TYPE_GRID = 10;

    /**
     * Read once from BaseApplication in the constructor and used to size picture views.
     */
    private int screenWidth;
    /**
     * Null until setListener is called; each callback checks it, so taps before then do nothing.
     */
    private ActionListener listener;
    /**
     * One animator is shared by every row, so each like or unlike plays on whichever like icon was
     * tapped.
     */
    LikeAnimator likeEffect;

    public TopicCircleAdapter(Context context, List<DynamicListModel.DataBeanX.DataBean> bookRingItems) {
        super(bookRingItems);
        this.context = context;
        screenWidth = BaseApplication.screenWidth;
        likeEffect=new LikeAnimator(context);
    }

    /**
     * Fills the parts every layout has: avatar, medal frame, name, time, counters, tags, hot
     * marker and text, and sets their click handlers. The position argument is not read here.
     */
    private void bindBasicInfo(final DynamicBaseHolder holder, final DynamicListModel.DataBeanX.DataBean bean, final int position) {

        //加载头像
        if (!TextUtils.isEmpty(bean.head_pic_url) && holder.header != null) {
            ImageLoader.load(context, bean.head_pic_url, holder.header);
        }

        // With no medal the frame is set to the transparent drawable, so a recycled holder does
        // not keep the previous post's medal.
        if (!TextUtils.isEmpty(bean.medal_url)) {
            ImageLoader.loadWithPlaceholder(context, bean.medal_url, holder.headFrame, R.drawable.tran);
        } else {
            holder.headFrame.setImageResource(R.drawable.tran);
        }


        // The sign-up tag shows only when user_author_is_sign is exactly 1.
        holder.signUpTag.setVisibility(bean.user_author_is_sign == 1 ? View.VISIBLE : View.GONE);

        holder.nickname.setText(bean.nickname);
        holder.time.setText(DateUtils.formatTimestamp(bean.add_time));

        if (bean.user_type == 3) {
            holder.nickname.setTextColor(context.getResources().getColor(R.color.red_def_1));
        } else {
            holder.nickname.setTextColor(context.getResources().getColor(R.color.main_text_black_color));
        }

        // A zero count hides the number with INVISIBLE rather than GONE, so the like icon keeps
        // its place in the row.
        if (bean.like_num > 0) {
            holder.zanText.setVisibility(View.VISIBLE);
            holder.zanText.setText(String.valueOf(bean.like_num));
        } else {
            holder.zanText.setVisibility(View.INVISIBLE);
        }

        if (bean.comment_num > 0) {
            holder.commentText.setVisibility(View.VISIBLE);
            holder.commentText.setText(String.valueOf(bean.comment_num));
        } else {
            holder.commentText.setVisibility(View.INVISIBLE);
        }

        // At least one tag is required: with an empty list the get(0) in the else branch throws.
        // Two or more tags show only the first two.
        if (bean.tags.size() > 1) {
            holder.tagLayout2.setVisibility(View.VISIBLE);
            holder.label1.setText(bean.tags.get(0).name);
            holder.label2.setText(bean.tags.get(1).name);
        } else {
            holder.tagLayout2.setVisibility(View.GONE);
            holder.label1.setText(bean.tags.get(0).name);
        }

        if (bean.is_hot == 1) {
            holder.hotTopic.setVisibility(View.VISIBLE);
        } else {
            holder.hotTopic.setVisibility(View.GONE);
        }

        // When the post is hot, the text gets fourteen leading spaces, matching the case where the
        // hot marker is made visible just above.
        if (!TextUtils.isEmpty(bean.content)) {
            if (bean.is_hot == 1) {
                holder.content.setText("              " + bean.content);
            } else {
                holder.content.setText(bean.content);
            }
            // Changing the text's expand state is passed on as a post tap with the same id as the
            // container click.
            holder.content.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
                @Override
                public void onExpandStateChanged() {
                    if (listener != null) {
                        listener.onPostClick(bean.id);
                    }
                }
            });
            holder.content.setVisibility(View.VISIBLE);
        } else {
            holder.content.setVisibility(View.GONE);
        }

        // The lists' onPostClick drops repeated taps; a second check here would take the tap's
        // own time and drop every tap.
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPostClick(bean.id);
                }
            }
        });

        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPostClick(bean.id);
                }
            }
        });


        // Only 0 shows the disabled icon; any other is_like value shows the enabled one.
        if (bean.is_like == 0) {
            holder.zanIcon.setImageResource(R.drawable.ic_circle_zan_disable);
        } else {
            holder.zanIcon.setImageResource(R.drawable.ic_circle_zan_enable);
        }

        // A new listener is created on every bind, so it always holds the bean and holder of the
        // latest bind.
        holder.zanLayout.setOnClickListener(new LikeClickListener(this,bean,holder));

        holder.tagLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTopicTag(bean.tags.get(0).id, bean.tags.get(0).name);
            }
        });

        // This listener is set even when tagLayout2 is GONE, but it can only be tapped when a
        // second tag exists.
        holder.tagLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTopicTag(bean.tags.get(1).id, bean.tags.get(1).name);
            }
        });

        // The author page opens only when both user_author_id and user_id are positive. For
        // example, a plain user with author id 0 falls back to onPostClick and opens the post
        // instead.
        ViewClickHelper.setOnClickListener(holder.headerLayout, v -> {
            int autherId = bean.user_author_id;
            if (autherId > 0 && bean.user_id > 0) {
                openAuthorPage(String.valueOf(bean.user_author_id), String.valueOf(bean.user_id));
            } else {
                if (listener != null) {
                    listener.onPostClick(bean.id);
                }
            }
        });

    }

    /**
     * Lays out posts with 3, 5 or more pictures in a three-column grid, with a new grid adapter on
     * each bind. Nested scrolling is turned off so the grid does not scroll on its own inside the
     * outer list.
     */
    private void bindPhotoGrid(DynamicListModel.DataBeanX.DataBean bean, MultiItemHolder holder) {

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);

        holder.recyclerImg.setLayoutManager(layoutManager);
        final ShowDiscussPhotoAdapter multiGridAdapter = new ShowDiscussPhotoAdapter(bean.pics, 30);
        holder.recyclerImg.setAdapter(multiGridAdapter);
        holder.recyclerImg.setNestedScrollingEnabled(false);

        multiGridAdapter.setListener(new ShowDiscussPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int index, View v) {
                // The viewer gets the full picture count, so a tap on grid cell index opens the
                // viewer on that same picture.
                openPhotoViewer(bean.pics.size(), bean, v, v.getWidth(), v.getHeight(), index);
            }
        });

    }
    private void openAuthorPage(String aid, String uid) {
        Intent intent = new Intent(context, AuthorPageActivity.class);
        intent.putExtra("author_id", aid);
        intent.putExtra("user_id", uid);
        context.startActivity(intent);
    }
    /**
     * Casts context to Activity, so this adapter must be built with an Activity context for the
     * login redirect to work.
     */
    final void openLoginPage() {
        AccountUtils.startLoginPageOnlyFinish((Activity) context, false);
    }
    /**
     * Reports the picture view to the server without waiting for it, then opens the viewer. The
     * request's result and errors are ignored, so the viewer opens whether or not the report
     * succeeds.
     */
    private void openPhotoViewer(final int count, final DynamicListModel.DataBeanX.DataBean bean, View v, final int imgWidth, final int imgHeight, final int index) {
        HashMap<String, String> params = new HashMap<>();
        params.put("forum_post_id", bean.id);
        CircleApiClient.getInstance().getApi().seePicEvent(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable o) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModel o) {
                    }

                });

        // The URL list takes the first count pictures of the post, so count must not exceed
        // bean.pics.size().
        ArrayList<String> imgUrls = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            imgUrls.add(bean.pics.get(i).path);
        }

        ImageViewer.getInstance().with(context).index(index).urls(imgUrls).show();
    }

    private void openTopicTag(String tagId, String tagName) {
        Intent intent = new Intent(context, TopicTagActivity.class);
        intent.putExtra("tag_id", tagId);
        intent.putExtra("tag_name", tagName);
        // The source_page extra is a fixed value, so every tag opened from this adapter is
        // reported from the same source.
        intent.putExtra("source_page", "forum_tag_group");
        context.startActivity(intent);
    }

    @Override
    public int getItemViewType(int position) {

        // View type follows the picture count, with a null or empty list falling back to novel or
        // text. Counts 3, 5 and above (including 5, which equals VIEW_TYPE_NOVEL's value only by
        // number, not by path) map to the grid type, and this mapping must agree with the branches
        // in bindItem, which cast the holder to the matching subclass.
        List<PicsBean> pics = items.get(position).pics;

        if (pics == null || pics.isEmpty()) {
            if (items.get(position).novel != null) {
                return VIEW_TYPE_NOVEL;
            } else {
                return VIEW_TYPE_TEXT;
            }
        }

        if (pics.size() == 0) {
            return VIEW_TYPE_TEXT;
        } else if (pics.size() == 1) {
            return VIEW_TYPE_ONE_PIC;
        } else if (pics.size() == 2) {
            return VIEW_TYPE_TWO_PICS;
        } else if (pics.size() == 4) {
            return VIEW_TYPE_FOUR_PICS;
        } else {
            return VIEW_TYPE_GRID;
        }
    }

    @Override
    public DynamicBaseHolder createItemHolder(int viewType) {
        // Unknown view types fall back to the plain text holder.
        DynamicBaseHolder holder = null;

        switch (viewType) {
            case VIEW_TYPE_TEXT:
                holder = new DynamicBaseHolder();
                break;
            case VIEW_TYPE_ONE_PIC:
                holder = new OneImageHolder();
                break;
            case VIEW_TYPE_TWO_PICS:
                holder = new TwoImageHolder();
                break;
            case VIEW_TYPE_FOUR_PICS:
                holder = new FourImageHolder();
                break;
            case VIEW_TYPE_NOVEL:
                holder = new RecommendNovelHolder();
                break;
            case VIEW_TYPE_GRID:
                holder=new MultiItemHolder();
                break;
            default:
                holder = new DynamicBaseHolder();
                break;
        }
        return holder;
    }

    /**
     * Sizes and loads pictures for the two- and four-picture layouts only. For any other count, w
     * and h stay 0 and neither branch runs.
     */
    public void bindPicItems(final DynamicListModel.DataBeanX.DataBean bean, final DynamicBaseHolder holder) {
        final int count = bean.pics.size();
        int w = 0;
        int h = 0;

        // Each cell is half of the screen width minus 50dp, and cells are square. For example,
        // with screenWidth 1080 and dp2px(50) giving 150, each cell is (1080 − 150) / 2 = 465
        // pixels square.
        if (count == 2 || count == 4) {
            w = (screenWidth - ClickUtil.dp2px(50.0f)) / 2;
            h = w;
        }

        for (int i = 0; i < count; i++) {
            // A new LayoutParams is built per picture, with 2dp of margin on the left and right.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
            lp.leftMargin = ClickUtil.dp2px(2.0f);
            lp.rightMargin = ClickUtil.dp2px(2.0f);

            if (count == 2) {
                final TwoImageHolder twoImageHolder = (TwoImageHolder) holder;
                twoImageHolder.imageViews[i].setLayoutParams(lp);
                twoImageHolder.imageViews[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Requests a resized copy by adding the w_400 resize query to the stored path,
                // showing bg_img_default until it loads.
                ImageLoader.loadWithPlaceholder(this.context, bean.pics.get(i).path+ "?x-oss-process=image/resize,w_400", twoImageHolder.imageViews[i], R.drawable.bg_img_default);
                // The size string must have the form widthxheight; a value without an x or with
                // non-numeric parts throws while binding.
                String[] imageSize = bean.pics.get(i).size.split("x");
                float width = Float.parseFloat(imageSize[0]);
                float height = Float.parseFloat(imageSize[1]);
                final int index = i;
                twoImageHolder.imageLayouts[i].setVisibility(View.GONE);
                // The long-picture layout shows when the picture is at least 2.5 times taller than
                // wide. For example, size "400x1000" gives 1000 / 400 = 2.5, so it shows.
                if (height / width >= 2.5) {
                    twoImageHolder.imageLayouts[i].setVisibility(View.VISIBLE);
                } else {
                    twoImageHolder.imageLayouts[i].setVisibility(View.GONE);
                }
                twoImageHolder.imageViews[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Width and height are effectively final locals, captured by the click
                        // handler per picture.
                        openPhotoViewer(count, bean, v, (int) (width), (int) (height), index);

                    }
                });
            } else if (count == 4) {
                // Same steps as the two-picture branch, using FourImageHolder's arrays, which must
                // have four slots.
                final FourImageHolder fourImageHolder = (FourImageHolder) holder;
                fourImageHolder.imageViews[i].setLayoutParams(lp);
                fourImageHolder.imageViews[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadWithPlaceholder(this.context, bean.pics.get(i).path + "?x-oss-process=image/resize,w_400", fourImageHolder.imageViews[i], R.drawable.bg_img_default);
                String[] imageSize = bean.pics.get(i).size.split("x");
                float width = Float.parseFloat(imageSize[0]);
                float height = Float.parseFloat(imageSize[1]);
                final int index = i;
                fourImageHolder.imageLayouts[i].setVisibility(View.GONE);
                if (height / width >= 2.5) {
                    fourImageHolder.imageLayouts[i].setVisibility(View.VISIBLE);
                } else {
                    fourImageHolder.imageLayouts[i].setVisibility(View.GONE);
                }
                fourImageHolder.imageViews[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPhotoViewer(count, bean, v, (int) (width), (int) (height), index);
                    }
                });
            }

        }

    }

    /**
     * Sizes the one-picture view from the shape of the source picture, not its pixel counts, then
     * loads it and sets up the long-picture marker and viewer tap.
     */
    public void bindSinglePic(final DynamicListModel.DataBeanX.DataBean bean, final ImageView imageView, final RelativeLayout imageLayout) {

        float width = 0;
        float height = 0;

        if (bean.pics != null && bean.pics.size() != 0) {
            // The size here is parsed with Integer.parseInt, unlike the Float.parseFloat used
            // below, so a size like "400.5x600" throws here.
            String[] imageSize = bean.pics.get(0).size.split("x");
            width = Integer.parseInt(imageSize[0]);
            height = Integer.parseInt(imageSize[1]);
        }

        // The three shapes map to fixed fractions of the screen width. With screenWidth 1080:
        // square gives 540×540, taller gives 540×810 and wider gives 900×540. Integer division is
        // done before the float conversion.
        if (width == height) {
            width = screenWidth / 2;
            height = screenWidth / 2;
        } else if (width < height) {//长图
            width = screenWidth / 2;
            height = screenWidth * 3 / 4;
        } else if (width > height) {
            width = screenWidth * 5 / 6;
            height = screenWidth / 2;
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) width, (int) height);
        imageView.setLayoutParams(lp);

        // get(0) runs whether or not the null check above passed, so this method needs a non-empty
        // picture list.
        ImageLoader.loadWithPlaceholder(this.context, bean.pics.get(0).path + "?x-oss-process=image/resize,w_400", imageView, R.drawable.bg_img_default);
        String[] imageSize = bean.pics.get(0).size.split("x");
        final float picWidth = Float.parseFloat(imageSize[0]);
        final float picHeight = Float.parseFloat(imageSize[1]);
        // Uses the same 2.5 height-to-width threshold as bindPicItems. For example, a 300x900
        // picture gives 3.0 and shows the marker.
        if (picHeight / picWidth >= 2.5) {
            imageLayout.setVisibility(View.VISIBLE);
        } else {
            imageLayout.setVisibility(View.GONE);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single picture always opens the viewer at index 0 with a count of 1.
                openPhotoViewer(1, bean, v, (int) picWidth, (int) picHeight, 0);
            }
        });
    }

    /**
     * The branches here must match getItemViewType: no pictures with a novel means
     * RecommendNovelHolder, 1 picture means OneImageHolder, 2 or 4 go to bindPicItems, and any
     * other count means MultiItemHolder. A mismatch throws on the cast.
     */
    @Override
    public void bindItem(final DynamicBaseHolder holder, final DynamicListModel.DataBeanX.DataBean bean, int position) {
        bindBasicInfo(holder, bean, position);

        // With no pictures and no novel, the image container is hidden, so a text post recycled
        // from a picture row shows no stale image area.
        if (bean.pics == null || bean.pics.size() == 0) {
            if (bean.novel != null) {
                holder.imageContainer.setVisibility(View.VISIBLE);

                final RecommendNovelHolder recommendNovelHolder = (RecommendNovelHolder) holder;
                recommendNovelHolder.bookName.setText(bean.novel.title);
                // The cover is requested at the pixel width of 80dp and shown with rounded corners
                // of 7dp.
                ImageLoader.loadRounded(context, bean.novel.cover + "?x-oss-process=image/resize,w_" + ClickUtil.dp2px(80.0f), recommendNovelHolder.bookCover, ClickUtil.dp2px(7.0f));
                recommendNovelHolder.bookDesc.setText(bean.novel.desc);

                // The novel card passes novel_id, not the post id, to the listener.
                ViewClickHelper.setOnClickListener(holder.imageContainer, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onNovelClick(bean.novel_id);
                        }
                    }
                });

            } else {
                holder.imageContainer.setVisibility(View.GONE);
            }
        } else {
            if (bean.pics.size() == 1) {
                holder.imageContainer.setVisibility(View.VISIBLE);
                OneImageHolder oneImageHolder = (OneImageHolder) holder;
                bindSinglePic(bean, oneImageHolder.imageViews[0], oneImageHolder.imageLayouts[0]);
            } else if (bean.pics.size() == 2 || bean.pics.size() == 4) {
                holder.imageContainer.setVisibility(View.VISIBLE);
                bindPicItems(bean, holder);
            } else {
                holder.imageContainer.setVisibility(View.VISIBLE);
                bindPhotoGrid(bean, (MultiItemHolder) holder);
            }
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onNovelClick(int novelId);

        void onPostClick(String postId);
    }
    /**
     * Holds the adapter, bean and holder from one bind so the async like response can update that
     * row's views and data.
     */
    class LikeClickListener implements View.OnClickListener {
        final TopicCircleAdapter adapter;
        final DynamicListModel.DataBeanX.DataBean bean;
        final DynamicBaseHolder holder;
        LikeClickListener(TopicCircleAdapter adapter, DynamicListModel.DataBeanX.DataBean bean,DynamicBaseHolder holder) {
            this.adapter =adapter;
            this.bean=bean;
            this.holder=holder;
        }

        @Override
        public void onClick(View v) {
            // Fast repeated taps are dropped before the login check, so a double tap sends at most
            // one request.
            if (ClickUtil.isFastClick()) {
                return;
            }
            // Logged-out users are sent to the login page instead, and no request is made.
            if (ClickUtil.isLoggedIn()) {
                HashMap<String, String> params = new HashMap<>();
                params.put("forum_post_id", bean.id);
                CircleApiClient.getInstance().getApi().circleTopicLike(params)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LikeResultObserver(this));
            } else {
                adapter.openLoginPage();
            }
        }

        /**
         * Only onNext acts. Subscription, completion and errors are ignored, so a failed request
         * leaves the icon and count unchanged.
         */
        class LikeResultObserver implements Observer<TopicLikeModel> {
            final LikeClickListener listener;
            LikeResultObserver(LikeClickListener clickListener) {
                listener=clickListener;
            }

            @Override
            public void onSubscribe(Disposable d) {

            }



            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
            @Override
            public void onNext(TopicLikeModel responseBody) {
                // A null body or any nonzero code leaves everything as it was.
                if (responseBody == null || responseBody.code != 0) {
                    return;
                }
                // Status 1 means the post is now liked: the count goes up and a like event is
                // tracked. Status 2 means it was unliked: the count goes down. Any other status
                // changes neither, but the count view below is still refreshed.
                if (responseBody.data.status == 1) {
                    listener.holder.zanIcon.setImageResource(R.drawable.ic_circle_zan_enable);
                    listener.adapter.likeEffect.showText("+1");
                    listener.adapter.likeEffect.playAnimation(listener.holder.zanIcon);
                   listener.bean.is_like = 1;
                   listener.bean.like_num++;
                    AnalyticsTracker.trackDynamicLike(listener.adapter.context, listener.bean.id);
                } else if (responseBody.data.status == 2) {
                    listener.holder.zanIcon.setImageResource(R.drawable.ic_circle_zan_disable);
                    listener.adapter.likeEffect.showText("-1");
                    listener.adapter.likeEffect.playAnimation(listener.holder.zanIcon);
                    listener.bean.is_like = 0;
                    listener.bean.like_num--;
                }

                // Unlike bindBasicInfo, a count that drops to 0 here hides the number with GONE.
                // For example, unliking a post with 1 like sets like_num to 0 and removes the
                // count text.
                if (listener.bean.like_num > 0) {
                    listener.holder.zanText.setVisibility(View.VISIBLE);
                    listener.holder.zanText.setText(String.valueOf(listener.bean.like_num));
                } else {
                    listener.holder.zanText.setVisibility(View.GONE);
                }
            }
        }
    }
}
