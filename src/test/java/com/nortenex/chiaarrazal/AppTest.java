/*
 * Drives the app under Robolectric the way a user would. startScreen launches whatever the
 * manifest marks as the launcher. tap clicks the view showing a given text and returns the intent
 * that the click fired. start then builds the activity that intent names. Menu checks read rows
 * straight from the list adapter, and page checks read what the WebView was last given through
 * loadDataWithBaseURL.
 */
package com.nortenex.chiaarrazal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	// Starts the activity that the intent names, as the system would.
	private static Activity start(Intent intent) throws Exception {
		// setup() runs create, start and resume, so views and listeners exist before a test
		// touches them. An intent with no component, such as the store link, fails here with a
		// NullPointerException.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	private static Activity startScreen() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	private static Activity menu() throws Exception {
		return start(tap(startScreen(), "Menu"));
	}

	private static Activity page(Intent extras) throws Exception {
		return start(extras.setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
	}

	// Taps the button that shows the text, so the layout's onClick name is used.
	private static Intent tap(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// This clicks only the first match, so a missing text fails here with
		// IndexOutOfBoundsException.
		found.get(0).performClick();
		// This is null when the click started no activity, as for Next and Back, whose results the
		// tests ignore.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static View row(Activity menu, int position) {
		ListView list = menu.findViewById(R.id.listview);
		// The row is built from the adapter with no convertView, so it reflects the current filter
		// without waiting for a layout pass.
		return list.getAdapter().getView(position, null, list);
	}

	private static String title(Activity menu, int position) {
		return ((TextView) row(menu, position).findViewById(R.id.textitem)).getText().toString();
	}

	private static int count(Activity menu) {
		return ((ListView) menu.findViewById(R.id.listview)).getAdapter().getCount();
	}

	private static void assertShows(int n, Activity page) {
		ShadowWebView.LoadDataWithBaseURL load = shadowOf(
				(WebView) page.findViewById(R.id.activity_main_webview)).getLastLoadDataWithBaseURL();
		assertEquals("file:///android_asset/img/", load.baseUrl);
		assertEquals("<h1>page " + n + "</h1><img src=\"" + n + ".jpg\">\n", load.data);
	}

	private static String opened(Intent intent) {
		return intent.getComponent().getClassName();
	}

	@Test
	public void launcherIsTheStartScreen() throws Exception {
		assertEquals(me.class, startScreen().getClass());
	}

	@Test
	public void startMenuButtonOpensMenu() throws Exception {
		assertEquals(MenuActivity.class.getName(), opened(tap(startScreen(), "Menu")));
	}

	@Test
	public void moreAppsOpensTheStoreLink() throws Exception {
		Intent store = tap(startScreen(), "More apps");
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("play.google.com", store.getData().getHost());
	}

	@Test
	public void menuListsEveryTitle() throws Exception {
		Activity menu = menu();
		assertEquals(59, count(menu));
		for (int i = 0; i < 59; i++)
			assertEquals("Page " + (i + 1), title(menu, i));
	}

	@Test
	public void searchIgnoresCaseAndEmptyTextShowsAll() throws Exception {
		Activity menu = menu();
		EditText search = menu.findViewById(R.id.search);
		search.setText("pAGE 5");
		// Case is ignored, so "pAGE 5" matches Page 5 and Pages 50 to 59, eleven titles in all.
		// Row 1 being Page 50 shows that filtering keeps the list order.
		assertEquals(11, count(menu));
		assertEquals("Page 50", title(menu, 1));
		search.setText("");
		assertEquals(59, count(menu));
	}

	@Test
	public void tappingAFilteredTitleOpensItsPage() throws Exception {
		Activity menu = menu();
		((EditText) menu.findViewById(R.id.search)).setText("page 12");
		row(menu, 0).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), opened(intent));
		// "page 12" leaves only the row for Page 12, whose index is 11. The extra therefore proves
		// that the filtered position is mapped back to the article index.
		assertEquals(11, intent.getIntExtra("Page", -1));
	}

	@Test
	public void pageShowsPageAfterItsNumber() throws Exception {
		// Extra 11 shows page 12, because the extra counts from 0 and pages count from 1.
		assertShows(12, page(new Intent().putExtra("Page", 11)));
		// Out of 0..58, the "page" extra is used instead.
		assertShows(4, page(new Intent().putExtra("Page", 59).putExtra("page", 3)));
	}

	@Test
	public void nextStopsAt59() throws Exception {
		// Index 57 is page 58, so the first Next reaches page 59 and the second leaves it there.
		Activity page = page(new Intent().putExtra("Page", 57));
		tap(page, "Next");
		assertShows(59, page);
		tap(page, "Next");
		assertShows(59, page);
	}

	@Test
	public void backStopsAt1() throws Exception {
		// Index 1 is page 2, so the first Back reaches page 1 and the second stays there.
		Activity page = page(new Intent().putExtra("Page", 1));
		tap(page, "Back");
		assertShows(1, page);
		tap(page, "Back");
		assertShows(1, page);
	}

	@Test
	public void pageMenuButtonOpensMenu() throws Exception {
		assertEquals(MenuActivity.class.getName(), opened(tap(page(new Intent().putExtra("Page", 0)), "Menu")));
	}
}
