package com.seltetra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.seltetra.services.SimpleIME;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/**
 * Starts the app under Robolectric as a user would (the manifest's Application, then its launcher
 * activity, following each screen it starts), prints what each screen shows and makes the taps
 * given in -Dtaps (comma-separated view id names or visible texts). Not a test: surefire's default
 * includes leave it out; run it with
 * mvn -o test -Dtest=AppRunner -Dtaps="Done,Next,Next,Next"
 * (-Dkeyboard=selected: the app's keyboard is already enabled and picked, so onboarding ends at home;
 * -Dpermissions=granted: the user has allowed the app's permissions)
 * The device is on a connected Wi-Fi network with internet and has 6 GB of memory, 64 GB of storage (half free)
 * and a media store keeping the images put into it, as a phone has. When the content server
 * (stubs/contentserver) answers on 127.0.0.1 (-Dcontentserver.port, default 8080), the app's
 * base-URL settings and fixed_host_url point at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRunner.PhoneApp.class, shadows = {AppRunner.PhoneWallpaperManager.class, AppRunner.PhoneImageDecoder.class})
public class AppRunner {

    /**
     * The app on a phone's 6 GB of memory and storage (Robolectric's device reports none), which MainApp's start
     * measures and keeps for the features that need it (suggestions, sounds, effects, animations).
     */
    public static class PhoneApp extends TestMainApp {
        @Override
        public void onCreate() {
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            memory.totalMem = 6L * 1024 * 1024 * 1024;
            shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE)).setMemoryInfo(memory);
            // and its 64 GB of storage, half free, mounted (Robolectric's reports none)
            ShadowStatFs.registerStats("/", 16_000_000, 8_000_000, 8_000_000);
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // and its media store
            Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
            super.onCreate();
        }
    }

    /**
     * The phone's media store (Robolectric's device has none): each image put into it is kept as a row
     * (the columns given, its _id, and the _data path of its file, which its URI writes and reads).
     */
    public static class PhoneMediaStore extends ContentProvider {
        private final Map<Long, ContentValues> rows = new LinkedHashMap<>();
        private long lastId;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = ++lastId;
            ContentValues row = new ContentValues(values);
            row.put(MediaStore.MediaColumns._ID, id);
            // its file is named by its display name in the shared storage's folder of its relative path (Pictures
            // when none is given; the public directories are Robolectric's shared storage), with its type's
            // extension when the name has none and a number when the name is taken
            String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            int dot = name.lastIndexOf('.');
            String base = dot < 0 ? name : name.substring(0, dot);
            String extension = dot < 0 ? ".jpg" : name.substring(dot);
            String folder = values.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)
                    ? values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) : Environment.DIRECTORY_PICTURES;
            File dir = Environment.getExternalStoragePublicDirectory(folder);
            String unique = base + extension;
            for (int taken = 1; new File(dir, unique).exists(); taken++) {
                unique = base + " (" + taken + ")" + extension;
            }
            File file = new File(dir, unique);
            open(file::createNewFile);
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            row.put(MediaStore.MediaColumns.DATA, file.getPath());
            rows.put(id, row);
            Uri image = ContentUris.withAppendedId(uri, id);
            // its file is written and read through Robolectric's streams (a descriptor from openFile fails
            // to close on JDK 17, where Robolectric cannot reach into java.io)
            ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
            resolver.registerOutputStreamSupplier(image, () -> open(() -> new FileOutputStream(file)));
            resolver.registerInputStreamSupplier(image, () -> open(() -> new FileInputStream(file)));
            return image;
        }

        private static <T> T open(Callable<T> stream) {
            try {
                return stream.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection
                    : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME});
            for (ContentValues row : rowsOf(uri)) {
                MatrixCursor.RowBuilder line = cursor.newRow();
                for (String column : cursor.getColumnNames()) {
                    line.add(row.get(column));
                }
            }
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            Collection<ContentValues> matched = rowsOf(uri);
            matched.forEach(row -> row.putAll(values));
            return matched.size();
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            Collection<ContentValues> matched = new ArrayList<>(rowsOf(uri));
            for (ContentValues row : matched) {
                rows.remove(row.getAsLong(MediaStore.MediaColumns._ID));
                new File(row.getAsString(MediaStore.MediaColumns.DATA)).delete();
            }
            return matched.size();
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /** One image's row for its own URI, every row for the table's. */
        private Collection<ContentValues> rowsOf(Uri uri) {
            String last = uri.getLastPathSegment();
            return last != null && last.matches("\\d+") ? Collections.singletonList(rows.get(Long.parseLong(last))) : rows.values();
        }
    }

    /**
     * The phone decodes an image file: Robolectric 4.18.1's ImageDecoder (its legacy graphics) lacks SDK 35's
     * create from a file descriptor and gives no decoder, so the picture is read from the file as a stream.
     */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class PhoneImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], src);
        }
    }

    /**
     * The phone's wallpaper service: Robolectric 4.18.1's own WallpaperManager shadow names an API 36
     * class (WallpaperDescription) that SDK 35 lacks, so WallpaperManager cannot load with it; this
     * one keeps what is set.
     */
    @Implements(WallpaperManager.class)
    public static class PhoneWallpaperManager {
        public static final Map<Integer, Bitmap> wallpapers = new HashMap<>();

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
            wallpapers.put(which, bitmap);
            return 1;
        }
    }

    private static final int MAX_SCREENS = 20;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== application " + app.getClass().getName());
        connectWifi(app);
        pointAtContentServer(app);
        setUpSystemKeyboard(app);
        grantPermissions(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = start(launch);
        current = follow(current);
        String taps = System.getProperty("taps", "");
        for (String tap : taps.split(",")) {
            tap = tap.trim();
            if (tap.isEmpty()) {
                continue;
            }
            System.out.println("== tap \"" + tap + "\"");
            View target = find(current, tap);
            if (target == null) {
                System.out.println("   no view with id or text \"" + tap + "\" on this screen");
                continue;
            }
            target.performClick();
            idle(2);
            current = follow(current);
        }
    }

    /**
     * A device comes with a keyboard of its own as the default input method. With -Dkeyboard=selected
     * the user has already enabled and picked the app's keyboard in the system settings.
     */
    private static void setUpSystemKeyboard(Application app) {
        if ("selected".equals(System.getProperty("keyboard"))) {
            selectTheAppsKeyboard(app);
        } else {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
        }
        System.out.println("== default input method " + Settings.Secure.getString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
    }

    /** The user has enabled and picked the app's keyboard in the system settings. */
    public static void selectTheAppsKeyboard(Context context) {
        ComponentName ime = new ComponentName(context, SimpleIME.class);
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(ime.getPackageName(), ime.getClassName(), "keyboard", null)));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime.flattenToShortString());
    }

    /**
     * With -Dpermissions=granted the user has allowed what the app asks for: the permissions its manifest
     * names and drawing over other apps (the runner cannot tap the system's permission screens).
     */
    private static void grantPermissions(Application app) throws PackageManager.NameNotFoundException {
        if ("granted".equals(System.getProperty("permissions"))) {
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            ShadowSettings.setCanDrawOverlays(true);
            System.out.println("== permissions granted");
        }
    }

    /** A phone's connected Wi-Fi network with internet access (Robolectric's device has no internet). */
    public static void connectWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    public static void pointAtContentServer(Context app) {
        int port = Integer.getInteger("contentserver.port", 8080);
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", port), 300);
        } catch (Exception e) {
            System.out.println("== content server not running on 127.0.0.1:" + port + "; base URLs left as they are");
            return;
        }
        pointAt(app, "http://127.0.0.1:" + port + "/");
        System.out.println("== base URLs and fixed_host_url -> http://127.0.0.1:" + port + "/");
    }

    /**
     * For a test: the content server started on a free port, the app's base URLs and named hosts
     * pointed at it, on a connected Wi-Fi network; returns the server's URL.
     */
    public static String serveContent(Context app) throws IOException {
        String url = "http://127.0.0.1:" + ContentServer.start(0) + "/";
        pointAt(app, url);
        connectWifi(app);
        return url;
    }

    private static void pointAt(Context app, String url) {
        PreferenceManager.saveData(app, PreferenceKeys.base_url, url);
        PreferenceManager.saveData(app, PreferenceKeys.fcm_token_base_url, url);
        PreferenceManager.saveData(app, PreferenceKeys.fixed_host_url, url);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(2);
        return activity;
    }

    /** The screens under the shown one, the last opened first. */
    private static final Deque<Activity> backStack = new ArrayDeque<>();

    /**
     * Prints the screen, then starts and prints each screen it opens (or, when it closes, the one under it),
     * until one stays.
     */
    private static Activity follow(Activity current) throws ClassNotFoundException, InterruptedException {
        for (int i = 0; i < MAX_SCREENS; i++) {
            Intent next = shadowOf(current).getNextStartedActivity();
            // Ten seconds of the app's clock; real time passes too, for work the app hands to its own threads.
            for (int waited = 0; next == null && waited < 100 && !current.isFinishing(); waited++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(current).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(10);
                }
            }
            // a closed screen gives way to the one under it, as back does on a phone
            if (next == null && current.isFinishing() && backStack.stream().anyMatch(a -> !a.isFinishing())) {
                print(current);
                do {
                    current = backStack.pop();
                } while (current.isFinishing());
                System.out.println("<- " + current.getClass().getName());
                continue;
            }
            if (next == null || next.getComponent() == null) {
                print(current);
                if (next != null) {
                    System.out.println("   started outside the app: " + next);
                }
                return current;
            }
            print(current);
            System.out.println("-> " + next.getComponent().getClassName());
            backStack.push(current);
            current = start(next);
        }
        print(current);
        return current;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void print(Activity activity) {
        System.out.println("== screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "   ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "     ");
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
        if (!id.isEmpty() || !text.isEmpty() || view.isClickable()) {
            System.out.println(indent + view.getClass().getSimpleName()
                    + (id.isEmpty() ? "" : " #" + id)
                    + (text.isEmpty() ? "" : " \"" + text + "\"")
                    + (view.isClickable() ? " [clickable]" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "";
        }
    }

    /** A showing dialog is searched first, then the screen; by id name, then by visible text. */
    private static View find(Activity activity, String tap) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View v = find(dialog.getWindow().getDecorView(), tap);
            if (v != null) {
                return v;
            }
        }
        return find(activity.getWindow().getDecorView(), tap);
    }

    private static View find(View view, String tap) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (tap.equals(idName(view))
                || (view instanceof TextView && tap.contentEquals(((TextView) view).getText()))) {
            return clickable(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = find(group.getChildAt(i), tap);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** A text inside a clickable row taps the row. */
    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                return v;
            }
        }
        return view;
    }
}
