/*
 * Tests the article screen, opened with a String id extra: its text views fill from the backend's
 * article, each open counts a read, the like icon toggles the like through the backend, and the
 * footer under the WebView waits for the page to finish. Articles sit in the backend's JSON as
 * colleges[college].news[index], so tests can edit one before opening and read back what a call
 * changed. Failures are checked both ways: an unknown id shows the backend's message, and a call
 * that cannot connect closes the screen.
 */
package com.brilario.zeersheng_t.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.information.InformationDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStandIn;

/** Article detail (jobs 62-65): load, like/unlike, subscribe, footer. */
@RunWith(RobolectricTestRunner.class)
public class InformationDetailTest {

    private BackendStandIn s;

    @Before
    public void setUp() throws Exception {
        s = Backend.start();
        Backend.login();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private InformationDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(InformationDetailActivity.class, intent).setup().get();
    }

    private static String text(InformationDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Package-private and static so other tests here can reach the same entries; college 0's news
     * 0 and 1 are articles 501 and 502 in these tests.
     */
    static JsonObject article(BackendStandIn s, int college, int index) {
        return s.state.getAsJsonArray("colleges").get(college).getAsJsonObject()
                .getAsJsonArray("news").get(index).getAsJsonObject();
    }

    @Test
    public void openingShowsTheArticleAndCountsTheRead() throws Exception {
        InformationDetailActivity a = open("501");
        Backend.idleUntil(() -> text(a, R.id.tv_title).length() > 0);
        assertEquals("计算机学院资讯第1期", text(a, R.id.tv_title));
        assertEquals("来源：东华大学", text(a, R.id.tv_source));
        assertEquals("责任编辑：王编辑", text(a, R.id.tv_editor));
        // Screen and backend both show 11 after this single open, the read it counted.
        assertEquals("11", text(a, R.id.tv_read_num));
        assertEquals(11, article(s, 0, 0).get("readNumber").getAsInt());
        assertFalse(a.findViewById(R.id.iv_like).isSelected());
    }

    @Test
    public void aLikeRaisesTheCountAndASecondTapTakesItBack() throws Exception {
        InformationDetailActivity a = open("502");
        Backend.idleUntil(() -> text(a, R.id.tv_like_num).length() > 0);
        assertEquals("1", text(a, R.id.tv_like_num));
        View like = a.findViewById(R.id.iv_like);

        Backend.tap(like);
        // Waiting on the selected state lets the like call answer first: the count goes from 1 to
        // 2 on screen and in the backend.
        Backend.idleUntil(like::isSelected);
        assertEquals("2", text(a, R.id.tv_like_num));
        assertEquals(2, article(s, 0, 1).get("likeNumber").getAsInt());

        Backend.tap(like);
        Backend.idleUntil(() -> !like.isSelected());
        assertEquals("1", text(a, R.id.tv_like_num));
        // Unliking takes teacher 1 back out of likedBy, leaving it empty, and the count returns to
        // 1.
        assertEquals(0, article(s, 0, 1).getAsJsonArray("likedBy").size());

        // a fresh open reads the server's count and liked state
        Backend.tap(like);
        Backend.idleUntil(like::isSelected);
        // A second activity built after the like reads count 2 and the selected state from the
        // backend, not from the first screen.
        InformationDetailActivity again = open("502");
        Backend.idleUntil(() -> text(again, R.id.tv_like_num).length() > 0);
        assertEquals("2", text(again, R.id.tv_like_num));
        assertTrue(again.findViewById(R.id.iv_like).isSelected());
    }

    @Test
    public void anArticleWithoutSourceOrEditorShowsTheirLabelsAlone() throws Exception {
        // With both fields gone, the labels show with nothing after them.
        article(s, 0, 0).remove("source");
        article(s, 0, 0).remove("editor");
        InformationDetailActivity a = open("501");
        Backend.idleUntil(() -> text(a, R.id.tv_title).length() > 0);
        assertEquals("来源：", text(a, R.id.tv_source));
        assertEquals("责任编辑：", text(a, R.id.tv_editor));
        assertEquals("11", text(a, R.id.tv_read_num));
    }

    @Test
    public void anUnknownArticleShowsTheServersMessage() throws Exception {
        open("999");
        // No article has id 999; the backend answers with a message that the screen shows as a
        // toast.
        Backend.idleUntil(() -> "资讯不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedCallClosesTheScreen() throws Exception {
        // With the backend stopped the load cannot connect, and the screen finishes instead of
        // staying open empty.
        Backend.stop();
        InformationDetailActivity a = open("501");
        Backend.idleUntil(a::isFinishing);
    }

    @Test
    public void subscribeOnlySaysThereIsNoInterface() {
        // The toast is checked right after the tap, without waiting for the article to load.
        InformationDetailActivity a = open("501");
        Backend.tap(a.findViewById(R.id.tv_dingyue));
        assertEquals("好像暂无接口", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFooterShowsWhenThePageIsFullyLoaded() {
        InformationDetailActivity a = open("501");
        View footer = a.findViewById(R.id.vg_under_web_view);
        WebView web = a.findViewById(R.id.wv_content);
        assertEquals(View.INVISIBLE, footer.getVisibility());
        // The screen's own WebChromeClient is called directly: at 60 percent the footer stays
        // hidden, at 100 it shows.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(View.INVISIBLE, footer.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.VISIBLE, footer.getVisibility());
    }
}
