package com.tallevio.LearnEnglishGrammer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app under Robolectric, its host here, and prints what the first screen shows. Not a
 * test: the README's start command runs it with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		// The host's part: a device would decode the app's sounds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		Context app = RuntimeEnvironment.getApplication();
		// The launcher is read from the manifest, so renaming the start activity needs no change
		// here.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException at once if the launcher is not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		System.out.println(launcher.getSimpleName() + " shows:");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Only non-empty texts are printed. Buttons are TextViews, so their labels show too.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		// Depth first, so lines follow the view tree's child order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
