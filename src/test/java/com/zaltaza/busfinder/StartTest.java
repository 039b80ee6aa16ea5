package com.zaltaza.busfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the app as Android does, from the manifest's launcher intent, with the stand-in server
 * up; lets it settle, writes target/screens/start.png and prints the texts on screen.
 * Run alone with: mvn -B test -Dtest=StartTest -Dgraphics.mode=NATIVE (native graphics draw the picture; their
 * library is built for Linux x86-64 only, so on Arm leave -Dgraphics.mode out)
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void appStartsFromItsLauncherIntent() throws Exception {
		standin.StandInServer.start();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		assertEquals(MapActivity.class, launcher);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
		for (int i = 0; i < 40; i++) { // let requests on the network threads come back
			shadowOf(Looper.getMainLooper()).idle();
			SystemClock.sleep(50);
			Thread.sleep(50);
		}
		View root = activity.getWindow().getDecorView().getRootView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/screens/start.png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
		}
		List<String> texts = new ArrayList<>();
		collectTexts(root, texts);
		System.out.println("Screenshot: " + png.getAbsolutePath());
		System.out.println("Texts on screen: " + texts);
		assertTrue(texts.contains(activity.getString(R.string.app_name)));
	}

	private static void collectTexts(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
	}
}
