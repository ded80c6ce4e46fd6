/*
 * Runs the app under Robolectric as a phone would, and acts as its user. Started activities go on
 * a stack of Screen entries. settle runs the main looper and calls followActivities to open what
 * was started and pop what finished, handing results down to the caller. The user actions (type,
 * tap, row, hold, dialog, back) find views in the top activity's windows, searching the topmost
 * window first, and each ends with settle, so callers see a quiet screen. show and shot render
 * those same windows, and Session feeds commands from standard input into the same methods.
 */
package com.norteren.kuaixiaolian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Adapter;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.utils.HttpTool;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import backend.Backend;

/**
 * The phone: hosts the app under Robolectric as Android would and acts as its user. It starts the launcher
 * activity, follows every startActivity (extras copied through a Parcel), returns to the activity below on finish
 * (handing on the result), and keeps the main looper running until the screen has settled. Tests drive it through
 * its methods; {@link #main} reads the same commands from standard input (see README).
 */
public class Phone {

	/**
	 * One stack entry: the activity's controller, the screen that started it, and its request code
	 * (-1 when no result is wanted). results holds {requestCode, resultCode, Intent} triples
	 * waiting to be delivered when this screen next comes back to the top.
	 */
	private static class Screen {
		ActivityController<? extends Activity> controller;
		Screen caller;
		int requestCode = -1;
		final List<Object[]> results = new ArrayList<Object[]>();
	}

	/**
	 * Bottom first; the last entry is the activity that top(), windows() and every user action
	 * work on.
	 */
	private final List<Screen> stack = new ArrayList<Screen>();
	/**
	 * How many of the application's shown toasts show() has already printed, so each toast appears
	 * in one show() only.
	 */
	private int toastsSeen;

	/** Points the app at the server (the preference that 登录设置 writes) and opens the launcher activity. */
	public Phone(String serverUrl) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Grants every permission the manifest requests, so the app's permission checks find them
		// granted.
		PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
		if (info.requestedPermissions != null) {
			shadowOf(app).grantPermissions(info.requestedPermissions);
		}
		// HttpTool builds every request address from this value, so all traffic goes to the given
		// server.
		MyApplication.getInstance().setIP(serverUrl);
		// Android parcels a started intent inside startActivity: take the copy there, as callers change their extras
		// (clear a list) right after.
		ReflectionHelpers.setField(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "startedActivitiesForResults",
				new ArrayList<ShadowActivity.IntentForResult>() {
					@Override
					public boolean add(ShadowActivity.IntentForResult r) {
						r.intent = copy(r.intent);
						return super.add(r);
					}
				});
		// The launcher opens with no caller and request code -1; settle then follows anything it
		// starts at once.
		open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null, -1);
		settle();
	}

	public Activity top() {
		// Null once every screen has finished; Session.run stops when it sees this.
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
	}

	// ---------------------------------------------------------------- the user's actions

	public Phone type(String id, String text) {
		View v = find(id);
		// find may also match a plain TextView by its text, so this check keeps a label from being
		// typed into.
		if (!(v instanceof EditText)) {
			throw new IllegalStateException(id + " is not a text field");
		}
		v.requestFocus();
		((EditText) v).setText(text);
		return settle();
	}

	/** Taps the view with that id, or else the visible view showing exactly that text. */
	public Phone tap(String idOrText) {
		// find searches the topmost window first, so a dialog's view wins over one with the same
		// id or text beneath it.
		find(idOrText).performClick();
		return settle();
	}

	/** Taps row n (or the first row containing the text) of a list, grid or spinner. */
	public Phone row(String listId, String which) {
		AdapterView<?> list = list(listId);
		int n = rowIndex(list, which);
		// A Spinner takes no item-click listener, so its row is chosen by selection instead of a
		// click.
		if (list instanceof Spinner) {
			list.setSelection(n);
		} else {
			// performItemClick calls the list's item-click listener with the row view, position
			// and id, as a real tap would.
			list.performItemClick(rowView(list, n), n, list.getItemIdAtPosition(n));
		}
		return settle();
	}

	/** Long-presses row n (or the first row containing the text) of a list. */
	public Phone hold(String listId, String which) {
		AdapterView<?> list = list(listId);
		int n = rowIndex(list, which);
		AdapterView.OnItemLongClickListener l = list.getOnItemLongClickListener();
		if (l == null) {
			throw new IllegalStateException(listId + " has no long-press action");
		}
		// The listener is called directly instead of through a touch gesture; its return value is
		// ignored.
		l.onItemLongClick(list, rowView(list, n), n, list.getItemIdAtPosition(n));
		return settle();
	}

	/** Taps a button of the topmost dialog by its label. */
	public Phone dialog(String label) {
		List<View> roots = windows();
		// Index 0 is the activity's own window and is skipped, so a button on the activity itself
		// is never tapped here.
		for (int i = roots.size() - 1; i > 0; i--) {
			View b = findText(roots.get(i), label);
			if (b != null) {
				b.performClick();
				return settle();
			}
		}
		throw new IllegalStateException("no dialog button " + label);
	}

	/** The back key, to the topmost window (a dialog or popup first, else the activity). */
	public Phone back() {
		List<View> roots = windows();
		View root = roots.get(roots.size() - 1);
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		// With only the activity's window, the key goes to the activity; otherwise the topmost
		// dialog or popup receives both events.
		if (roots.size() == 1) {
			top().dispatchKeyEvent(down);
			top().dispatchKeyEvent(up);
		} else {
			root.dispatchKeyEvent(down);
			root.dispatchKeyEvent(up);
		}
		return settle();
	}

	/** Saves the screen, with its dialogs and popups, as a PNG. */
	public void shot(String path) throws Exception {
		View decor = top().getWindow().getDecorView();
		// createBitmap rejects a zero width or height, so a decor that is not yet laid out still
		// gives a 1x1 image.
		Bitmap bm = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bm);
		for (View root : windows()) {
			int[] at = new int[2];
			// Each window is drawn at its own screen offset, bottom first, so dialogs land over
			// the activity where they appear.
			root.getLocationOnScreen(at);
			canvas.save();
			canvas.translate(at[0], at[1]);
			root.draw(canvas);
			canvas.restore();
		}
		try (FileOutputStream out = new FileOutputStream(path)) {
			bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	// ---------------------------------------------------------------- what the user sees

	/** The screen as text: activity, each visible view (id, class, text, checked), list rows, toasts, dialogs. */
	public String show() {
		StringBuilder sb = new StringBuilder("== " + top().getClass().getSimpleName() + " ==\n");
		List<View> roots = windows();
		for (int i = 0; i < roots.size(); i++) {
			if (i > 0) {
				sb.append("-- window ").append(i).append(" (dialog or popup) --\n");
			}
			dump(roots.get(i), sb, "");
		}
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		// Starting at toastsSeen prints only the toasts shown since the last call; the text is
		// read from the toast shadow's field.
		for (int i = toastsSeen; i < toasts.size(); i++) {
			sb.append("toast: ").append((Object) org.robolectric.util.ReflectionHelpers.getField(shadowOf(toasts.get(i)), "text")).append('\n');
		}
		toastsSeen = toasts.size();
		return sb.toString();
	}

	public String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	public String text(String id) {
		return ((TextView) find(id)).getText().toString();
	}

	public View find(String idOrText) {
		List<View> roots = windows();
		// getIdentifier gives 0 when no id resource has that name; the string is then matched only
		// as shown text.
		int id = top().getResources().getIdentifier(idOrText, "id", top().getPackageName());
		for (int i = roots.size() - 1; i >= 0; i--) {
			// Within a window, a shown view with the id wins over one whose text equals the
			// string.
			View v = id != 0 ? findShown(roots.get(i), id) : null;
			if (v == null) {
				v = findText(roots.get(i), idOrText);
			}
			if (v != null) {
				return v;
			}
		}
		throw new IllegalStateException("nothing shown as " + idOrText + " on " + top().getClass().getSimpleName());
	}

	private AdapterView<?> list(String id) {
		View v = find(id);
		if (!(v instanceof AdapterView)) {
			throw new IllegalStateException(id + " is not a list");
		}
		return (AdapterView<?>) v;
	}

	private static int rowIndex(AdapterView<?> list, String which) {
		// A string of digits is always a position, so a row whose text is a number must be picked
		// by its index.
		if (which.matches("\\d+")) {
			return Integer.parseInt(which);
		}
		// Otherwise the first row whose text contains the string wins; for example "饮料" would pick
		// a row "食品饮料" if it came first.
		for (int i = 0; i < list.getCount(); i++) {
			if (rowText(list, i).contains(which)) {
				return i;
			}
		}
		throw new IllegalStateException("no row " + which);
	}

	private static View rowView(AdapterView<?> list, int n) {
		// On-screen rows are children offset by the first visible position; a row scrolled out of
		// view is built fresh from the adapter.
		View v = list.getChildAt(n - list.getFirstVisiblePosition());
		return v != null ? v : list.getAdapter().getView(n, null, list);
	}

	private static String rowText(AdapterView<?> list, int n) {
		Object item = list.getAdapter().getItem(n);
		// An adapter of plain strings gives its item text directly. Other rows join the visible
		// non-empty texts of a freshly built row view with " | ".
		if (item instanceof CharSequence) {
			return item.toString();
		}
		StringBuilder sb = new StringBuilder();
		texts(list.getAdapter().getView(n, null, list), sb);
		return sb.toString();
	}

	private static void texts(View v, StringBuilder sb) {
		// An invisible or gone view hides its whole subtree from the row text.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			sb.append(sb.length() > 0 ? " | " : "").append(((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}

	private void dump(View v, StringBuilder sb, String indent) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only ids whose top byte is 0x7f (the app's own resource package) get a printed name;
		// framework ids print as [null] on lists or [] elsewhere.
		String name = v.getId() > 0 && isOurs(v) ? v.getResources().getResourceEntryName(v.getId()) : null;
		CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
		// A list prints its row count and each row's text and then returns, so its child views are
		// not dumped a second time.
		if (v instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v;
			Adapter a = list.getAdapter();
			int n = a == null ? 0 : a.getCount();
			sb.append(indent).append('[').append(name).append("] ").append(v.getClass().getSimpleName()).append(", ")
					.append(n).append(" rows");
			if (list instanceof Spinner && n > 0) {
				sb.append(", selected ").append(list.getSelectedItemPosition());
			}
			sb.append('\n');
			for (int i = 0; i < n; i++) {
				sb.append(indent).append("  ").append(i).append(": ").append(rowText(list, i)).append('\n');
			}
			return;
		}
		// A view with neither a name nor text is not printed, but its children are still walked at
		// the same indent.
		if (name != null || (text != null && text.length() > 0)) {
			sb.append(indent).append('[').append(name == null ? "" : name).append("] ").append(v.getClass().getSimpleName());
			if (text != null) {
				sb.append(" \"").append(text).append('"');
				if (v instanceof EditText && text.length() == 0 && ((EditText) v).getHint() != null) {
					sb.append(" (hint ").append(((EditText) v).getHint()).append(')');
				}
			}
			if (v instanceof Checkable) {
				sb.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
			}
			if (!v.isEnabled()) {
				sb.append(" (disabled)");
			}
			sb.append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				dump(((ViewGroup) v).getChildAt(i), sb, indent);
			}
		}
	}

	private static boolean isOurs(View v) {
		return (v.getId() >>> 24) == 0x7f;
	}

	private static View findShown(View root, int id) {
		View v = root.findViewById(id);
		return v != null && v.isShown() ? v : null;
	}

	private static View findText(View v, String text) {
		if (!v.isShown()) {
			return null;
		}
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		// Lists are not searched by text, so a row is reached only through row or hold with the
		// list's id.
		if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = findText(((ViewGroup) v).getChildAt(i), text);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/** The windows of the top activity: its own and the dialogs and popups opened over it, bottom first. */
	private List<View> windows() {
		// The decor always comes first. Other window roots are kept only when shown and owned by
		// the top activity, so windows left open by a screen below are ignored.
		View decor = top().getWindow().getDecorView();
		List<View> out = new ArrayList<View>();
		out.add(decor);
		for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
			if (root != decor && root.isShown() && owner(root.getContext()) == top()) {
				out.add(root);
			}
		}
		return out;
	}

	private static Activity owner(Context c) {
		// A dialog's context may wrap the activity, so wrappers are peeled until an Activity or a
		// non-wrapper is reached; null means no activity owns the window.
		while (c instanceof ContextWrapper && !(c instanceof Activity)) {
			c = ((ContextWrapper) c).getBaseContext();
		}
		return c instanceof Activity ? (Activity) c : null;
	}

	// ---------------------------------------------------------------- the system's part

	/** Runs the main looper until no request is in flight, answers are in and the screens have stopped changing. */
	public Phone settle() {
		// Each pass runs 20 ms of looper time, then checks for activity changes, a shown progress
		// bar and HTTP work; any of these restarts the quiet timer. The method returns after more
		// than 400 ms with none of them, or after 20 s in all even while busy. So a progress bar
		// left showing makes every action take 20 s.
		long quietSince = System.currentTimeMillis();
		long end = quietSince + 20000;
		while (System.currentTimeMillis() < end) {
			boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
			busy |= followActivities();
			// With an empty stack top() is null and windows() cannot run, so the progress check is
			// skipped.
			busy |= !stack.isEmpty() && progressShowing();
			busy |= requestsInFlight();
			if (busy) {
				quietSince = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - quietSince > 400) {
				break;
			}
			try {
				// The short wall-clock sleep lets HTTP worker threads make progress between looper
				// passes.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				break;
			}
		}
		return this;
	}

	/** True while a task runs or waits in HttpTool's AsyncHttpClient pool, or a thread is inside HttpTool's blocking post. */
	private static boolean requestsInFlight() {
		// The client is private to HttpTool, so it is read by reflection; only a
		// ThreadPoolExecutor pool can be inspected.
		AsyncHttpClient client = ReflectionHelpers.getStaticField(HttpTool.class, "client");
		if (client.getThreadPool() instanceof ThreadPoolExecutor) {
			ThreadPoolExecutor pool = (ThreadPoolExecutor) client.getThreadPool();
			if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
				return true;
			}
		}
		// The blocking post runs on the caller's own thread outside the pool, so any thread with a
		// frame in HttpTool.post counts as busy.
		for (StackTraceElement[] frames : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : frames) {
				if (frame.getClassName().equals(HttpTool.class.getName()) && frame.getMethodName().equals("post")) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean progressShowing() {
		for (View root : windows()) {
			if (findProgress(root)) {
				return true;
			}
		}
		return false;
	}

	private static boolean findProgress(View v) {
		if (v instanceof android.widget.ProgressBar) {
			return true;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				// Only children that are shown are descended into, so a hidden progress bar does
				// not hold settle open.
				if (((ViewGroup) v).getChildAt(i).isShown() && findProgress(((ViewGroup) v).getChildAt(i))) {
					return true;
				}
			}
		}
		return false;
	}

	/** Opens what was started, closes what finished; true when anything changed. */
	private boolean followActivities() {
		boolean changed = false;
		ShadowActivity.IntentForResult next;
		// Each started intent opens on top of the current top screen, which becomes its caller for
		// the result.
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
			Screen caller = stack.isEmpty() ? null : stack.get(stack.size() - 1);
			open(next.intent, caller, next.requestCode);
			changed = true;
		}
		// The stack is walked from the top down, so removing entry i does not shift the entries
		// still to visit.
		for (int i = stack.size() - 1; i >= 0; i--) {
			Screen s = stack.get(i);
			if (!s.controller.get().isFinishing() && !s.controller.get().isDestroyed()) {
				continue;
			}
			boolean wasTop = i == stack.size() - 1;
			stack.remove(i);
			ShadowActivity shadow = shadowOf(s.controller.get());
			// Only a screen started with a request code of 0 or more returns a result; it is
			// queued on the caller even if the caller is not on top yet.
			if (s.caller != null && s.requestCode >= 0) {
				s.caller.results.add(new Object[] { s.requestCode, shadow.getResultCode(), copy(shadow.getResultIntent()) });
			}
			// When the top finishes, the screen below restarts, gets every queued result through
			// onActivityResult in order, and then resumes. A screen finishing in the middle of the
			// stack just leaves it.
			if (wasTop && !stack.isEmpty()) {
				Screen below = stack.get(stack.size() - 1);
				s.controller.pause();
				below.controller.restart();
				for (Object[] r : below.results) {
					shadowOf(below.controller.get()).callOnActivityResult((Integer) r[0], (Integer) r[1], (Intent) r[2]);
				}
				below.results.clear();
				below.controller.resume().visible().topActivityResumed(true);
			}
			if (!s.controller.get().isDestroyed()) {
				s.controller.stop().destroy();
			}
			changed = true;
		}
		return changed;
	}

	@SuppressWarnings("unchecked")
	private void open(Intent intent, Screen caller, int requestCode) {
		// An intent with no component, such as an implicit one for another app, is logged and
		// nothing opens.
		if (intent.getComponent() == null) {
			System.out.println("system: nothing here handles " + intent);
			return;
		}
		Class<? extends Activity> cls;
		try {
			cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		// The caller pauses before the new screen is created and stops only after it is shown; a
		// screen that finishes inside onCreate is never started or shown.
		if (caller != null) {
			caller.controller.pause();
		}
		Screen s = new Screen();
		s.caller = caller;
		s.requestCode = requestCode;
		s.controller = Robolectric.buildActivity(cls, intent);
		stack.add(s);
		s.controller.create();
		if (!s.controller.get().isFinishing()) {
			s.controller.start().postCreate(null).resume().visible().topActivityResumed(true);
		}
		// A caller that finished while starting the new screen is not stopped here;
		// followActivities stops and destroys it.
		if (caller != null && !caller.controller.get().isFinishing()) {
			caller.controller.stop();
		}
	}

	/** As Android hands an intent to another activity: through a Parcel. */
	private static Intent copy(Intent intent) {
		if (intent == null) {
			return null;
		}
		Parcel p = Parcel.obtain();
		try {
			intent.writeToParcel(p, 0);
			p.setDataPosition(0);
			Intent copy = Intent.CREATOR.createFromParcel(p);
			// The copy's extras are read with the test class loader, so extras of the app's own
			// classes can be unparcelled.
			copy.setExtrasClassLoader(Phone.class.getClassLoader());
			return copy;
		} finally {
			p.recycle();
		}
	}

	// ---------------------------------------------------------------- the start command

	/**
	 * Reads commands from standard input, one a line: show | type ID TEXT | tap ID-or-TEXT | row LIST N-or-TEXT |
	 * hold LIST N-or-TEXT | dialog LABEL | back | shot FILE.png | quit. Lines starting with # are skipped.
	 */
	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Session {
		@Test
		public void run() throws Exception {
			// The backend.port property picks the port; 0, the default, takes a free one.
			int port = Integer.parseInt(System.getProperty("backend.port", "0"));
			Backend backend = Backend.start(port);
			System.out.println("backend at " + backend.baseUrl());
			Phone phone = new Phone(backend.baseUrl());
			System.out.print(phone.show());
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				System.out.println("> " + line);
				// At most three words, so the TEXT of type and the N-or-TEXT of row and hold may
				// contain spaces. tap, dialog and shot take the whole rest of the line from arg
				// instead.
				String[] w = line.split("\\s+", 3);
				String arg = line.indexOf(' ') < 0 ? "" : line.substring(line.indexOf(' ') + 1).trim();
				try {
					switch (w[0]) {
					case "show": System.out.print(phone.show()); break;
					// type with no text clears the field.
					case "type": phone.type(w[1], w.length > 2 ? w[2] : ""); break;
					case "tap": phone.tap(arg); break;
					case "row": phone.row(w[1], w[2]); break;
					case "hold": phone.hold(w[1], w[2]); break;
					case "dialog": phone.dialog(arg); break;
					case "back": phone.back(); break;
					case "shot": phone.shot(arg); System.out.println("saved " + arg); break;
					case "quit": backend.stop(); return;
					default: System.out.println("unknown command " + w[0]);
					}
				} catch (RuntimeException e) {
					System.out.println("! " + e);
				}
				if (phone.top() == null) {
					System.out.println("the app has closed");
					break;
				}
			}
			backend.stop();
		}
	}

	public static void main(String[] args) {
		// Session runs through JUnit so that Robolectric sets up the Android environment first;
		// the exit code is 0 only when it passed.
		Result r = new JUnitCore().run(Session.class);
		for (org.junit.runner.notification.Failure f : r.getFailures()) {
			System.out.println(f.getTrace());
		}
		System.exit(r.wasSuccessful() ? 0 : 1);
	}
}
