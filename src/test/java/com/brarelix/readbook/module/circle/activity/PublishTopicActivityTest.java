/*
 * Robolectric tests of publishing a topic from the circle tab, run with native graphics so real
 * JPEG files are written and decoded. picture() writes a one-colour JPEG into the app's external
 * files directory. mediaStoreHolds() registers a stub media store whose queries return exactly
 * those paths and grants READ_MEDIA_IMAGES, so the album lists those files; MessageActivityTest
 * reuses it. The first test picks two pictures, sends the topic to the first circle, and checks
 * that the circle's newest list shows the text and both pictures by their centre colours. The
 * second test checks what the publish and circle screens refuse.
 */
package com.brarelix.readbook.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.MainActivity;
import com.brarelix.readbook.module.circle.fragment.TopicTagNewestCircleListFragment;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;
import com.calnelor.album.activity.AlbumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Publishing a topic from the circle tab: pictures picked in the album from the device's media
 * store, a circle chosen, the pictures uploaded; and what the publish screen refuses.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTopicActivityTest extends CircleTestBase {

    /** A picture of one colour, put in the device's media store where the album looks. */
    private static File picture(String name, int width, int height, int color) throws IOException {
        // The JPEG quality of 90 keeps a solid colour close to its value, and the colour checks
        // allow for the rest with thresholds.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Replaces the media store authority with a provider whose query ignores the uri, projection,
     * selection and order. It returns one DATA row per file, in the order given, while insert,
     * delete and update change nothing. A later call replaces the earlier provider's file list.
     */
    public static void mediaStoreHolds(File... files) {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
                for (File file : files) {
                    cursor.addRow(new Object[]{file.getPath()});
                }
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        // The permission is granted here so the album's read of the media store is not refused.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * Samples the centre pixel of the bitmap the view shows. The caller must first wait for a
     * BitmapDrawable, or the cast fails.
     */
    private static int pixel(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void aTopicWithTwoPicturesShowsFirstInItsCirclesNewestList() throws IOException {
        signIn("13900001301");
        // A wide red picture and a tall blue one become the album's two entries, in that order.
        mediaStoreHolds(picture("red.jpg", 600, 400, Color.RED), picture("blue.jpg", 300, 900, Color.BLUE));
        MainActivity main = circleTab();
        tap(main.findViewById(R.id.iv_add_publish));
        PublishTopicActivity publish = started(main, PublishTopicActivity.class);
        ((EditText) publish.findViewById(R.id.et_content)).setText("两张图：红的和蓝的");
        RecyclerView photos = publish.findViewById(R.id.recycler_img);
        waitFor("the add cell", () -> photos.getChildCount() == 1);
        tap(photos.getChildAt(0).findViewById(R.id.iv_photo));

        AlbumActivity album = started(publish, AlbumActivity.class);
        RecyclerView grid = album.findViewById(R.id.rv_album_content);
        waitFor("the device's pictures", () -> grid.getChildCount() == 2);
        // Both grid cells are selected, and the album's right_layout confirms the choice back to
        // the publish screen.
        tap(grid.getChildAt(0));
        tap(grid.getChildAt(1));
        tap(album.findViewById(R.id.right_layout));
        waitFor("two photos and the add cell", () -> photos.getChildCount() == 3);

        // The publish screen's right_layout opens ChooseTagActivity. The topic is sent only after
        // a circle is tapped and confirmed there.
        tap(publish.findViewById(R.id.right_layout));
        ChooseTagActivity choose = started(publish, ChooseTagActivity.class);
        TagFlowLayout circles = choose.findViewById(R.id.tag_flowlayout);
        waitFor("the circles", () -> circles.getChildCount() > 0);
        tap(circles.getChildAt(0));
        tap(choose.findViewById(R.id.right_layout));
        // The next activity started from the publish screen marks the send, and it is expected to
        // be the circle's TopicTagActivity.
        waitFor("the topic sent", () -> Shadows.shadowOf(publish).peekNextStartedActivity() != null);

        TopicTagActivity circle = started(publish, TopicTagActivity.class);
        // the newest list loads a moment after the page opens
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        RecyclerView newest = page(circle, TopicTagNewestCircleListFragment.class).findViewById(R.id.recyclerview);
        waitFor("the newest topics", () -> newest.getChildCount() > 0);
        View first = newest.getChildAt(0);
        assertTrue(texts(first), texts(first).contains("两张图：红的和蓝的"));
        ImageView red = first.findViewById(R.id.iv_img1);
        ImageView blue = first.findViewById(R.id.iv_img2);
        // The drawables must be decoded bitmaps before pixel() can read them.
        waitFor("both pictures", () -> red.getDrawable() instanceof BitmapDrawable && blue.getDrawable() instanceof BitmapDrawable);
        // The thresholds of 200 and 60 leave room for JPEG loss while still telling red from blue.
        // Red must come first and blue second, so the order picked in the album is kept.
        assertTrue(Color.red(pixel(red)) > 200 && Color.blue(pixel(red)) < 60);
        assertTrue(Color.blue(pixel(blue)) > 200 && Color.red(pixel(blue)) < 60);
    }

    @Test
    public void anEmptyOrShortTopicGoesNoFurtherAndNoneIsSentWithoutACircle() {
        signIn("13900001302");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishTopicActivity.class);
        intent.putExtra("soure_page", "forum_tag_group");
        // The publish screen is opened directly and made visible, without going through the circle
        // tab.
        PublishTopicActivity publish = Robolectric.buildActivity(PublishTopicActivity.class, intent).setup().visible().get();
        View send = publish.findViewById(R.id.right_layout);
        // An empty topic must start nothing.
        tap(send);
        assertNull(Shadows.shadowOf(publish).getNextStartedActivity());

        EditText content = publish.findViewById(R.id.et_content);
        // Three characters are under the minimum of 8, so the send is refused with a toast and
        // nothing starts.
        content.setText("太短了");
        tap(send);
        assertEquals("最少需8个字才可以发布哦~", lastToast());
        assertNull(Shadows.shadowOf(publish).getNextStartedActivity());

        // Twelve characters pass the minimum, and without pictures the screen still moves on to
        // choosing a circle.
        content.setText("这条话题只有文字没有图片");
        tap(send);
        ChooseTagActivity choose = started(publish, ChooseTagActivity.class);
        waitFor("the circles", () -> ((TagFlowLayout) choose.findViewById(R.id.tag_flowlayout)).getChildCount() > 0);
        // Confirming with no circle tapped is refused by a toast.
        tap(choose.findViewById(R.id.right_layout));
        assertEquals("发布前请打上标签哦~", lastToast());
        // Two seconds of idling give any delayed send time to start an activity before the final
        // check.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(Shadows.shadowOf(publish).getNextStartedActivity());
    }
}
