package com.mg.aiassistant.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The app's host for the start command: runs the app under Robolectric from the manifest's
 * launcher activity (or from --activity CLASS key=value...), and takes typed commands on standard
 * input, one a line: show, tap TEXT|@id, longtap TEXT|@id, type @id TEXT, back, wait MS, shot FILE,
 * launch (the launcher again, in the same process), camera FILE (the picture the camera sees).
 * It plays the device's part only: it starts the activities the app starts, returns results to
 * the one below when one finishes, and shows what is in front.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppHost.HostCamera.class, qualifiers = "w360dp-h640dp-xhdpi") // the 720×1280 phone that `shot` draws
public class AppHost {

    /** The picture in front of the device's camera (`camera FILE`); none: a plain grey frame. */
    private static String cameraPicture;

    /** The device's camera: a picture taken is the picture in front of it, as a JPEG. */
    @Implements(android.hardware.Camera.class)
    public static class HostCamera extends ShadowCamera {
        @RealObject
        private android.hardware.Camera camera;

        @Implementation
        protected void takePicture(android.hardware.Camera.ShutterCallback shutter, android.hardware.Camera.PictureCallback raw,
                android.hardware.Camera.PictureCallback postview, android.hardware.Camera.PictureCallback jpeg) {
            Bitmap frame = cameraPicture != null ? android.graphics.BitmapFactory.decodeFile(cameraPicture) : null;
            if (frame == null) {
                frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                frame.eraseColor(0xFF808080);
            }
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            new android.os.Handler(Looper.getMainLooper()).post(() -> jpeg.onPictureTaken(bytes.toByteArray(), camera));
        }
    }

    /** The command line reaches the test through a property: the sandbox loads this class anew. */
    private static final String ARGS = "apphost.args";

    /** One started activity and the request that started it. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final Deque<Screen> screens = new ArrayDeque<>();
    private int toastsSeen;

    public static void main(String[] argv) {
        System.setProperty(ARGS, String.join("\u0001", argv));
        // The app's servers: the local stand-in, started before the app reads its hosts.
        System.setProperty("aiassistant.server", standin.server.StandInServer.start());
        Result result = new JUnitCore().run(AppHost.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String joined = System.getProperty(ARGS, "");
        String[] args = joined.isEmpty() ? new String[0] : joined.split("\u0001");
        Intent first;
        if (args.length >= 2 && args[0].equals("--activity")) {
            first = new Intent().setComponent(new ComponentName(app, args[1]));
            for (int i = 2; i < args.length; i++) {
                String[] kv = args[i].split("=", 2);
                first.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
            }
        } else {
            first = launcher();
        }
        start(first, -1);
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                command(line);
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            settle();
            if (screens.isEmpty()) {
                System.out.println("the app has closed");
            }
        }
    }

    /** The launcher's intent, as tapping the app's icon sends it. */
    private static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent first = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (first == null) {
            first = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ActivityInfo launcher = app.getPackageManager().resolveActivity(first, 0).activityInfo;
            first.setComponent(new ComponentName(app, launcher.name));
        }
        return first;
    }

    private void command(String line) throws Exception {
        String[] parts = line.split("\\s+", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        if (screens.isEmpty() && !parts[0].equals("launch") && !parts[0].equals("wait")) {
            return;
        }
        switch (parts[0]) {
            case "show":
                show();
                break;
            case "tap": {
                View view = find(arg);
                ClickableSpan link = link(view, arg);
                if (link != null) {
                    link.onClick(view);
                } else {
                    click(view, false);
                }
                break;
            }
            case "longtap":
                click(find(arg), true);
                break;
            case "type": {
                String[] idText = arg.split("\\s+", 2);
                View view = find(idText[0]);
                ((EditText) view).setText(idText.length > 1 ? idText[1] : "");
                break;
            }
            case "back":
                back();
                break;
            case "wait":
                waitFor(Long.parseLong(arg));
                break;
            case "shot":
                shot(arg);
                break;
            case "launch":
                start(launcher(), -1);
                break;
            case "camera":
                cameraPicture = arg;
                break;
            default:
                System.out.println("commands: show, tap TEXT|@id, longtap TEXT|@id, type @id TEXT, back, wait MS, shot FILE, launch, camera FILE");
        }
    }

    private void start(Intent intent, int requestCode) throws Exception {
        ComponentName component = intent.getComponent();
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            askPermissions(intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"), requestCode);
            return;
        }
        if (component == null) {
            android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication()
                    .getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info == null) {
                System.out.println("(no activity here handles " + intent + ")");
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent.setComponent(component);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!screens.isEmpty()) {
                close(screens.peek());
            }
        }
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0);
        for (Screen screen : screens) {
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && screen.activity().getClass() == cls) {
                // singleTask: the screens above the running one close, and it gets the new intent.
                while (screens.peek() != screen) {
                    close(screens.peek());
                }
                screen.controller.restart().newIntent(intent).resume();
                return;
            }
        }
        Screen below = screens.peek();
        if (below != null) {
            below.controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        screens.push(new Screen(controller, requestCode));
        controller.setup();
        if (below != null && !below.activity().isFinishing()) {
            below.controller.stop();
        }
    }

    /** The system's permission prompt over the asking screen: 允许 grants the permissions, 拒绝 refuses them. */
    private void askPermissions(String[] names, int requestCode) {
        Activity activity = screens.peek().activity();
        android.content.DialogInterface.OnClickListener answer = (dialog, which) -> {
            int[] results = new int[names.length];
            if (which == android.content.DialogInterface.BUTTON_POSITIVE) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            } else {
                java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            activity.onRequestPermissionsResult(requestCode, names, results);
        };
        new android.app.AlertDialog.Builder(activity).setMessage("允许使用 " + String.join("、", names) + "？")
                .setPositiveButton("允许", answer).setNegativeButton("拒绝", answer)
                .setOnCancelListener(dialog -> answer.onClick(dialog, android.content.DialogInterface.BUTTON_NEGATIVE)).show();
    }

    /** Runs what is due on the main looper, then follows started and finished activities. */
    private void settle() throws Exception {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            reportToasts();
            Screen top = screens.peek();
            if (top == null) {
                return;
            }
            nextFrame(front());
            ShadowActivity shadow = shadowOf(top.activity());
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            Intent plain = next == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() : null;
            if (next != null) {
                // Each start is also listed as a plain one: take that twin too.
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                start(next.intent, next.requestCode);
                continue;
            }
            if (plain != null) {
                start(plain, -1);
                continue;
            }
            boolean closed = false;
            for (Screen screen : new ArrayList<>(screens)) {
                if (screen.activity().isFinishing()) {
                    finish(screen);
                    closed = true;
                }
            }
            if (!closed) {
                return;
            }
        }
    }

    /** Closes a screen that was not finished: the top one is paused and stopped first. */
    private void close(Screen screen) {
        if (screens.peek() == screen) {
            screen.controller.pause().stop();
        }
        screens.remove(screen);
        screen.controller.destroy();
    }

    private void finish(Screen screen) {
        boolean wasTop = screens.peek() == screen;
        ShadowActivity shadow = shadowOf(screen.activity());
        int resultCode = shadow.getResultCode();
        Intent data = shadow.getResultIntent();
        screens.remove(screen);
        screen.controller.pause().stop().destroy();
        Screen below = screens.peek();
        if (wasTop && below != null) {
            if (screen.requestCode >= 0) {
                shadowOf(below.activity()).internalCallDispatchActivityResult(null, screen.requestCode, resultCode, data);
            }
            below.controller.restart().resume();
        }
    }

    private void reportToasts() {
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        if (toasts.size() > toastsSeen) {
            toastsSeen = toasts.size();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private Dialog frontDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && onTop(dialogs.get(i))) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** A dialog shows over its own activity: one that another activity covers is behind it. */
    private boolean onTop(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || screens.isEmpty() || screens.peek().activity() == context;
    }

    private PopupWindow frontPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The root view of what is in front: a popup, else a dialog, else the top activity. */
    private View front() {
        PopupWindow popup = frontPopup();
        if (popup != null) {
            return popup.getContentView().getRootView();
        }
        Dialog dialog = frontDialog();
        if (dialog != null && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return screens.peek().activity().getWindow().getDecorView();
    }

    private void show() {
        Screen top = screens.peek();
        System.out.println("activity: " + top.activity().getClass().getName());
        PopupWindow popup = frontPopup();
        Dialog dialog = frontDialog();
        if (popup != null) {
            System.out.println("popup: " + popup.getClass().getName());
        } else if (dialog != null) {
            System.out.println("dialog: " + dialog.getClass().getName());
        }
        print(front(), 0);
    }

    /** A page of a pager that is beside the screen, not on it. */
    private static boolean besideScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int width = view.getRootView().getWidth();
        return width > 0 && (location[0] >= width || location[0] + view.getWidth() <= 0);
    }

    private void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE || besideScreen(view) && !(view instanceof WebView)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        String id = idName(view);
        sb.append(view.getClass().getSimpleName());
        if (id != null) {
            sb.append(" @").append(id);
        }
        CharSequence text = text(view);
        if (text != null && text.length() > 0) {
            sb.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
        }
        if (view instanceof EditText && ((EditText) view).getHint() != null && text(view).length() == 0) {
            sb.append(" hint=\"").append(((EditText) view).getHint()).append('"');
        }
        if (!(view instanceof ViewGroup) || id != null || (text != null && text.length() > 0) || view.isClickable()) {
            System.out.println(sb);
        } else {
            depth--;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || view.getId() <= 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private static CharSequence text(View view) {
        if (view instanceof WebView) {
            return ((WebView) view).getUrl();
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText();
        }
        return view.getContentDescription();
    }

    private View find(String what) {
        List<View> found = new ArrayList<>();
        collect(front(), what, found, true);
        if (found.isEmpty()) {
            collect(front(), what, found, false);
        }
        if (found.isEmpty()) {
            throw new IllegalArgumentException("nothing visible matches " + what);
        }
        return found.get(0);
    }

    private void collect(View view, String what, List<View> found, boolean exact) {
        if (view.getVisibility() != View.VISIBLE || besideScreen(view)) {
            return;
        }
        if (what.startsWith("@")) {
            if (what.substring(1).equals(idName(view))) {
                found.add(view);
            }
        } else {
            CharSequence text = text(view);
            if (text != null && (exact ? text.toString().equals(what) : text.toString().contains(what))) {
                found.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), what, found, exact);
            }
        }
    }

    /** A link in a text whose words are the ones tapped: a finger on them follows the link. */
    private static ClickableSpan link(View view, String what) {
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Spanned)) {
            return null;
        }
        Spanned text = (Spanned) ((TextView) view).getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().contains(what)) {
                return span;
            }
        }
        return null;
    }

    private void click(View view, boolean longClick) {
        if (!longClick && view instanceof EditText && ((EditText) view).getCompoundDrawables()[2] != null) {
            // A field with an icon at its right end: the finger lands on the icon.
            touch(view, view.getWidth() - 2);
            return;
        }
        View target = view;
        while (target != null) {
            if (target.getParent() instanceof AdapterView && !longClick) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            if (longClick ? target.isLongClickable() : target.isClickable()) {
                break;
            }
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null && !longClick) {
            // Nothing clickable: a finger's tap at the view's middle, for views that read the touch.
            touch(view, view.getWidth() / 2f);
            return;
        }
        if (target == null) {
            target = view;
        }
        if (longClick) {
            target.performLongClick();
        } else {
            target.performClick();
        }
    }

    /** A finger's tap on the view at x, halfway down. */
    private static void touch(View view, float x) {
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
        }
    }

    private void back() {
        Dialog dialog = frontDialog();
        PopupWindow popup = frontPopup();
        if (popup != null) {
            popup.dismiss();
        } else if (dialog != null) {
            dialog.onBackPressed();
        } else {
            screens.peek().activity().onBackPressed();
        }
    }

    /** Lets real time pass for background work while the main looper's clock follows it. */
    private void waitFor(long millis) throws Exception {
        long step = 20;
        for (long passed = 0; passed < millis; passed += step) {
            Thread.sleep(step);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            settle();
            if (screens.isEmpty()) {
                return;
            }
        }
    }

    /** A device draws a frame now and then: smooth scrolls (a pager turning a page) move on in it. */
    private static void nextFrame(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                nextFrame(group.getChildAt(i));
            }
        }
    }

    private void shot(String file) throws Exception {
        View root = front();
        int width = 720;
        int height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
