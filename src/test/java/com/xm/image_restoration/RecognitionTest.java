/*
 * Opens RecognitionActivity from the home grid myRcy, or directly, picks files through use and
 * pick, and checks the result rows, the toasts and the form sent to imgRp.action. Each grid cell
 * must start the screen with its own TYPE extra. Comparison needs two pictures. Without membership
 * and with editiongg on, a reward-ad dialog comes between the grid and the screen.
 */
package com.xm.image_restoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hx.lib_common.utils.MMKVUtils;
import com.xm.image_restoration.dialog.AdvertisingTipsDialog;
import com.xm.image_restoration.ui.activity.home.RecognitionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Recognition of one picture, comparison of two, and the ad before them.
 */
public class RecognitionTest extends AppTest {

    @Test
    public void onePictureIsRecognisedIntoResultRows() throws IOException {
        logIn(1, 0, 0);
        // Membership is set here; the reward-video test shows what happens without it.
        MMKVUtils.put("user_vip", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each pair is {grid position, expected TYPE}. For example, cell 3 must start the screen
        // with TYPE 11, and its result has three rows labelled 颜值, 年龄 and 性别.
        int[][] cells = {{3, 11}, {6, 16}, {7, 17}};
        String[][] rows = {{"颜值：", "年龄：", "性别："}, {"姓名：", "基本信息：", "职业："}, {"品牌：", "系列：", "类型：", "颜色："}};
        for (int i = 0; i < cells.length; i++) {
            clickRow(main.findViewById(R.id.myRcy), cells[i][0], R.id.img);
            RecognitionActivity recognition = next(RecognitionActivity.class);
            assertEquals(cells[i][1], recognition.getIntent().getIntExtra(RecognitionActivity.TYPE, -1));
            recognition.findViewById(R.id.use).performClick();
            pick(recognition, picture("face" + i + ".png", 220));
            RecyclerView results = recognition.findViewById(R.id.recognitionRcy);
            idleUntil(() -> results.getVisibility() == View.VISIBLE);
            List<String> texts = rowTexts(results, R.id.title);
            // The row count must match the label list exactly. Each row only has to start with its
            // label, so the value after the label is not checked.
            assertEquals(rows[i].length, texts.size());
            for (int j = 0; j < rows[i].length; j++) {
                assertTrue(texts.get(j), texts.get(j).startsWith(rows[i][j]));
            }
        }
    }

    @Test
    public void twoFacesAreComparedAndOneIsNotEnough() throws IOException {
        MMKVUtils.put("user_id", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickRow(main.findViewById(R.id.myRcy), 2, R.id.img);
        RecognitionActivity compare = next(RecognitionActivity.class);
        // The same file is picked twice, so the score is expected at 100.
        File face = picture("same.png", 60);
        compare.findViewById(R.id.use).performClick();
        pick(compare, face);
        // With one picture the screen refuses at once with a toast, and no wait is needed.
        assertEquals("需要两张人脸照片", toast());

        compare.findViewById(R.id.use).performClick();
        pick(compare, face, face);
        RecyclerView results = compare.findViewById(R.id.recognitionRcy);
        idleUntil(() -> results.getVisibility() == View.VISIBLE);
        assertEquals("相似度：100", rowTexts(results, R.id.title).get(0));
        // The form is read by action name, then by field. The comparison from grid position 2 must
        // send urlType 13.
        assertEquals("13", server.lastForms.get("imgRp.action").get("urlType"));
    }

    @Test
    public void withoutMembershipTheRewardVideoComesFirst() {
        MMKVUtils.put("user_id", 1);
        MMKVUtils.put("editiongg", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickRow(main.findViewById(R.id.myRcy), 1, R.id.img);
        AdvertisingTipsDialog dialog = (AdvertisingTipsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming must both start the screen, with TYPE 12 for cell 1, and close the dialog.
        dialog.findViewById(R.id.confirm).performClick();
        RecognitionActivity recognition = next(RecognitionActivity.class);
        assertEquals(12, recognition.getIntent().getIntExtra(RecognitionActivity.TYPE, -1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void uploadThatIsNotAPictureIsToldAndAReplyWithNoFaceShowsNoRows() throws IOException {
        MMKVUtils.put("user_id", 1);
        RecognitionActivity recognition = Robolectric.buildActivity(RecognitionActivity.class,
                new android.content.Intent(app, RecognitionActivity.class).putExtra(RecognitionActivity.TYPE, 11)).setup().get();
        File notAPicture = new File(app.getCacheDir(), "note.txt");
        // A text file is picked as the upload. After a wait it is refused with a toast, and the
        // rows stay GONE.
        java.nio.file.Files.write(notAPicture.toPath(), "not a picture".getBytes());
        recognition.findViewById(R.id.use).performClick();
        pick(recognition, notAPicture);
        idleUntil(() -> "图片格式不支持，请上传图片".equals(toast()));
        assertEquals(View.GONE, recognition.findViewById(R.id.recognitionRcy).getVisibility());

        // This forces a reply with code 1 and an empty data array. The wait is on the effect image
        // being set, and the rows must still be GONE afterwards.
        server.rawAnswers.put("imgRp.action", "{\"code\":1,\"data\":[]}");
        recognition.findViewById(R.id.use).performClick();
        pick(recognition, picture("noface.png", 60));
        idleUntil(() -> ((ImageView) recognition.findViewById(R.id.effect)).getDrawable() != null);
        assertEquals(View.GONE, recognition.findViewById(R.id.recognitionRcy).getVisibility());
    }
}
