package com.brilario.zeersheng_t.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.mine.EducationEntrepreneurshipActivity;
import com.brilario.zeersheng_t.ui.mine.ProjectRecruitmentActivity;
import com.brilario.zeersheng_t.ui.mine.SeriousIllnessGuaranteeActivity;
import com.brilario.zeersheng_t.ui.mine.ThesisHelpActivity;
import com.brilario.zeersheng_t.ui.mine.adapter.ThesisHelpAdapter;
import com.brilario.zeersheng_t.ui.mine.bean.ThesisHelpBean;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page screens: pages and dots (jobs 26-29, thesis help) and entrepreneurship (job 1). */
@RunWith(RobolectricTestRunner.class)
public class PagerScreensTest {

    /**
     * A fresh folder for each test holds the PNG files written by picture(), so files from one
     * test never leak into another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.login();
    }

    @After
    public void tearDown() {
        // Running in @After stops the backend even when an assertion failed, so the next test can
        // start its own.
        Backend.stop();
    }

    /** Opens a page screen, waits for its pages and checks one dot per page that follows the page. */
    private static Activity pagesWithDots(Class<? extends Activity> screen, int pages) throws Exception {
        // setup() takes the screen through create, start and resume, so whatever loading it does
        // on opening has begun by the next line.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        LinearLayout dots = activity.findViewById(R.id.vg_indicator);
        // The dots only appear once the pages have loaded, so the wait is on them rather than on a
        // fixed delay.
        Backend.idleUntil(() -> dots.getChildCount() > 0);
        assertEquals(pages, pager.getAdapter().getItemCount());
        assertEquals(pages, dots.getChildCount());
        // The extra pause lets the first dot's selection settle before it is checked.
        Backend.idleFor(200);
        assertTrue(dots.getChildAt(0).isSelected());

        // Passing false moves to page 1 without animation, so the dots can be checked straight
        // away: exactly dot 1 is selected and dot 0 no longer is.
        pager.setCurrentItem(1, false);
        assertTrue(dots.getChildAt(1).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());
        return activity;
    }

    @Test
    public void projectRecruitmentShowsItsPagesAndDots() throws Exception {
        pagesWithDots(ProjectRecruitmentActivity.class, 2);
    }

    @Test
    public void seriousIllnessGuaranteeShowsItsPagesAndDots() throws Exception {
        pagesWithDots(SeriousIllnessGuaranteeActivity.class, 3);
    }

    @Test
    public void thesisHelpShowsItsPagesAndDots() throws Exception {
        Activity activity = pagesWithDots(ThesisHelpActivity.class, 2);
        // The ViewPager2's first child is its inner RecyclerView, which must be measured and laid
        // out before findViewByPosition can return the second page.
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.view_pager)).getChildAt(0);
        pages.measure(0, 0);
        pages.layout(0, 0, 1080, 1920);
        String shown = ((TextView) pages.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_text)).getText().toString();
        // The shown text is the assertion message, so a failure prints what the page actually
        // displays.
        assertTrue(shown, shown.startsWith("投稿前请核对格式"));
    }

    /** A picture page whose address is a PNG file of this size. */
    private ThesisHelpBean picture(int width, int height) throws Exception {
        // The file is named after its size, e.g. 40x10.png, so the two pictures in one test get
        // distinct files.
        File file = tmp.newFile(width + "x" + height + ".png");
        // A blank RGB image is enough, since only its width and height are checked later.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        ThesisHelpBean bean = new ThesisHelpBean();
        bean.setType(1);
        bean.setText(file.getPath());
        return bean;
    }

    @Test
    public void aReusedThesisPageKeepsItsOwnPictureWhenAnEarlierLoadEndsLater() throws Exception {
        Activity activity = Robolectric.buildActivity(ThesisHelpActivity.class).setup().get();
        ThesisHelpAdapter adapter = new ThesisHelpAdapter(activity);
        adapter.addData(picture(40, 10));
        adapter.addData(picture(10, 40));
        // A single holder is created and bound to both positions, the way a recycled row would be.
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        ImageView image = holder.getView(R.id.iv_image);
        adapter.onBindViewHolder(holder, 1);
        // This first wait lets the load of position 1's picture complete once before the race
        // below is set up.
        Backend.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);

        // the first page's load is still running when the holder is bound again to the second
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // One second leaves time for both pending loads to end, whatever order they finish in.
        Backend.idleFor(1000);
        // Position 1 holds the 10x40 picture, so a width of 10 means the holder kept it; 40 would
        // mean position 0's late load overwrote it.
        assertEquals(10, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void entrepreneurshipShowsTheTopItemsAndTheContentPage() throws Exception {
        Activity activity = Robolectric.buildActivity(EducationEntrepreneurshipActivity.class).setup().get();
        RecyclerView top = activity.findViewById(R.id.rv);
        // The top list is filled only after the backend answers, so the test waits for any item
        // before it counts them.
        Backend.idleUntil(() -> top.getAdapter().getItemCount() > 0);
        assertEquals(2, top.getAdapter().getItemCount());
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.view_pager)).getAdapter().getItemCount());
    }
}
