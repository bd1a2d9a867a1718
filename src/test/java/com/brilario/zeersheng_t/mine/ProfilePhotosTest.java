package com.brilario.zeersheng_t.mine;

import static com.brilario.zeersheng_t.mine.MyInfoActivityTest.count;
import static com.brilario.zeersheng_t.mine.ProfileEditorsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.ui.mine.EditMyInfoActivity;
import com.brilario.zeersheng_t.ui.mine.FengCaiActivity;
import com.brilario.zeersheng_t.ui.mine.XZRActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStandIn;

/**
 * Screens that pick and upload files: style photos (jobs 2-7), position certification (32-38) and
 * the avatar. The picker is not driven: a picked file is handed to the listener it was given.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilePhotosTest {

    /**
     * Picked files are written here and deleted after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = Backend.start();
        Backend.login();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private JsonObject profile() {
        return standIn.state.getAsJsonObject("profile").getAsJsonObject("1");
    }

    /**
     * A childId of 0 taps the whole row rather than a view inside it, as the tag and add cells
     * need.
     */
    private static void tapRow(Activity a, int rvId, int position, int childId) {
        RecyclerView rv = a.findViewById(rvId);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        android.view.View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        // Posted work from the tap, such as opening a dialog or picker, runs before the helper
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the add cell, then hands the picker's listener one picked image with this content. */
    private File pick(Activity a, int rvId, String content) throws Exception {
        // Clearing the static listener first means the assertion below can only pass if this tap
        // registered a new one.
        PictureSelectionConfig.listener = null;
        // the picker ignores a second open within its double-tap interval, counted in wall time
        Field lastClickTime = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        // Setting the static field to 0 through reflection makes the last open look long past, so
        // back-to-back picks in one test are not ignored.
        lastClickTime.setLong(null, 0L);
        // The add cell is the last row, so its position is the row count minus one.
        tapRow(a, rvId, count(a, rvId) - 1, 0);
        assertNotNull("the add cell opened no picker", PictureSelectionConfig.listener);
        File file = tmp.newFile();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/jpeg");
        // Calling the listener directly stands in for the user confirming one picked image.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // A fixed pause lets the screen process the picked file before the test inspects it.
        Backend.idleFor(700);
        return file;
    }

    /**
     * The file id is whatever follows the last '/' in the address: for "x/y/abc" the bytes are
     * read from files.abc and Base64-decoded as UTF-8.
     */
    private String storedBytes(String url) {
        String id = url.substring(url.lastIndexOf('/') + 1);
        String b64 = profile().getAsJsonObject("files").getAsJsonObject(id).get("bytes").getAsString();
        return new String(Base64.decode(b64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    @Test
    public void stylePhotosUploadThePickedOneAndSaveTheListAndVisibility() throws Exception {
        FengCaiActivity a = Robolectric.buildActivity(FengCaiActivity.class).setup().get();
        // The three cells are two seeded photos plus the add cell: deleting one leaves 2, picking
        // one brings 3 back, and 2 photos are saved.
        Backend.idleUntil(() -> count(a, R.id.rv) == 3);
        tapRow(a, R.id.rv, 0, R.id.iv_del);
        assertEquals(2, count(a, R.id.rv));
        Backend.idleFor(700);
        pick(a, R.id.rv, "picked-style");
        assertEquals(3, count(a, R.id.rv));
        click(a, R.id.iv_agree);
        // Tapping iv_agree switches the label to 不可见, which is stored as styleStatus "0".
        assertEquals("不可见", MyInfoActivityTest.text(a, R.id.tv_kejian));

        click(a, R.id.eb_tv_right);
        Backend.idleUntil(a::isFinishing);
        JsonArray photos = profile().getAsJsonArray("photos");
        assertEquals(2, photos.size());
        assertEquals("p2", photos.get(0).getAsString());
        assertEquals("picked-style", storedBytes(photos.get(1).getAsString()));
        // The remaining seeded photo keeps its place first, and the picked one is uploaded and
        // appended after it.
        assertEquals("0", profile().get("styleStatus").getAsString());
    }

    @Test
    public void anEmptyPhotoGridIsRefused() throws Exception {
        FengCaiActivity a = Robolectric.buildActivity(FengCaiActivity.class).setup().get();
        Backend.idleUntil(() -> count(a, R.id.rv) == 3);
        // Row 1 is deleted before row 0 so each position still exists when it is tapped, leaving
        // only the add cell.
        tapRow(a, R.id.rv, 1, R.id.iv_del);
        tapRow(a, R.id.rv, 0, R.id.iv_del);
        click(a, R.id.eb_tv_right);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        Backend.idleFor(300);
        // The refusal sends nothing, so the stored list keeps its two photos.
        assertEquals(2, profile().getAsJsonArray("photos").size());
    }

    @Test
    public void aStyleUploadAnsweredWithoutAnAddressIsShownAndSavesNothing() throws Exception {
        FengCaiActivity a = Robolectric.buildActivity(FengCaiActivity.class).setup().get();
        Backend.idleUntil(() -> count(a, R.id.rv) == 3);
        pick(a, R.id.rv, "picked-style");
        // Without the session token, the upload is answered with the expired-login message instead
        // of a file address.
        standIn.tokens.remove(Config.TOKEN);
        click(a, R.id.eb_tv_right);
        Backend.idleUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog is closed on that answer rather than left on screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, profile().getAsJsonArray("photos").size());
    }

    @Test
    public void aStyleSubmitRetriedAfterAFailedUploadSavesEachPictureOnce() throws Exception {
        FengCaiActivity a = Robolectric.buildActivity(FengCaiActivity.class).setup().get();
        Backend.idleUntil(() -> count(a, R.id.rv) == 3);
        pick(a, R.id.rv, "first");
        File second = pick(a, R.id.rv, "second");
        // Deleting the second file makes its upload fail after the first has gone through.
        assertTrue(second.delete());
        click(a, R.id.eb_tv_right);
        // files reaching three entries marks that the first picture's upload was stored before the
        // second failed.
        Backend.idleUntil(() -> profile().getAsJsonObject("files").size() == 3);
        Backend.idleFor(500);
        // A partial failure keeps the screen open and saves no list.
        assertFalse(a.isFinishing());

        Files.write(second.toPath(), "second".getBytes(StandardCharsets.UTF_8));
        click(a, R.id.eb_tv_right);
        Backend.idleUntil(a::isFinishing);
        JsonArray photos = profile().getAsJsonArray("photos");
        // Four photos means two seeded plus each picked picture once; an upload repeated on the
        // retry would add extra entries.
        assertEquals(4, photos.size());
        assertEquals("first", storedBytes(photos.get(2).getAsString()));
        assertEquals("second", storedBytes(photos.get(3).getAsString()));
    }

    @Test
    public void certificationNeedsAnItemAndAFileThenUploadsAndSaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted before the screen starts, so opening the file picker is
        // not held up.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        XZRActivity a = Robolectric.buildActivity(XZRActivity.class).setup().get();
        // The screen loads four title tags and one certification already done.
        Backend.idleUntil(() -> count(a, R.id.rv_zhicheng) == 4);
        assertEquals(1, count(a, R.id.rv_done));

        // Saving with no item chosen is refused with a toast.
        click(a, R.id.eb_tv_right);
        assertEquals("详情选择认证项", ShadowToast.getTextOfLatestToast());

        // A custom title from the last ("自定义") tag, then the one chosen item.
        tapRow(a, R.id.rv_zhicheng, 3, 0);
        // The tap on the last tag opened a dialog for a custom title; confirming it adds a fifth
        // tag.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_name)).setText("研究员");
        dialog.findViewById(R.id.btnPositive).performClick();
        assertEquals(5, count(a, R.id.rv_zhicheng));
        // Row 2 is the seeded title 教授, the item the saved certification carries.
        tapRow(a, R.id.rv_zhicheng, 2, 0);
        click(a, R.id.eb_tv_right);
        // An item with no file is refused next.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        pick(a, R.id.rv_file, "proof");
        // Two cells: the picked file plus the add cell.
        assertEquals(2, count(a, R.id.rv_file));
        click(a, R.id.eb_tv_right);
        Backend.idleUntil(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JsonObject cert = profile().getAsJsonArray("certifications").get(0).getAsJsonObject();
        assertEquals("教授", cert.get("position").getAsString());
        assertEquals("proof", storedBytes(cert.getAsJsonArray("photoAddress").get(0).getAsString()));
        JsonObject positions = profile().getAsJsonObject("positions");
        assertTrue(positions.getAsJsonArray("teacherPosition").toString().contains("教授"));
        // The custom title 研究员 is appended after the three seeded titles.
        assertEquals("[\"讲师\",\"副教授\",\"教授\",\"研究员\"]", positions.getAsJsonArray("title").toString());
    }

    @Test
    public void aCertificationUploadAnsweredWithAnErrorStatusIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        XZRActivity a = Robolectric.buildActivity(XZRActivity.class).setup().get();
        Backend.idleUntil(() -> count(a, R.id.rv_zhicheng) == 4);
        tapRow(a, R.id.rv_zhicheng, 2, 0);
        pick(a, R.id.rv_file, "proof");
        // Removing the files store makes the upload answer with an error status, which the screen
        // shows as 上传失败.
        profile().remove("files");
        click(a, R.id.eb_tv_right);
        Backend.idleUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Nothing is saved after the failed upload.
        assertEquals(0, profile().getAsJsonArray("certifications").size());
    }

    @Test
    public void aPickedAvatarIsUploadedAndBecomesTheTeachersAvatar() throws Exception {
        EditMyInfoActivity a = Robolectric.buildActivity(EditMyInfoActivity.class).setup().get();
        // Clearing the listener first, as pick() does, ensures the one used below was registered
        // by this tap.
        PictureSelectionConfig.listener = null;
        click(a, R.id.ll_avatar);
        File file = tmp.newFile();
        Files.write(file.toPath(), "avatar".getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        // Only the real path is set; the avatar upload is expected to read the file from it.
        media.setRealPath(file.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        Backend.idleUntil(() -> "头像已更新".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("avatar", storedBytes(profile().get("teacherAvatar").getAsString()));
    }
}
