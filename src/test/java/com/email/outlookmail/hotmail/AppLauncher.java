package com.email.outlookmail.hotmail;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.data.RemoteConfigManager;
import standin.chat.ChatCompletionsServer;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not part of the test run): launches the app as Android would under
 * Robolectric (the Application, the manifest's content providers, then its launcher activity), prints the texts the
 * screen shows and saves the window as target/app-start.png. First it starts the app's mail server:
 * GreenMail on 127.0.0.1 (IMAP 3143, SMTP 3025, the ports assets/providers.json gives the
 * localhost and mail.test domains) with the user below and its Sent, Drafts, Spam and Trash folders; then the AI
 * service: the chat-completions stand-in at the app's AI base URL (R.string.ai_base_url), checking
 * the key the app reads from Remote Config (chatgpt_api_key).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class AppLauncher {
    static final String MAIL_USER = "demo@mail.test";
    static final String MAIL_PASSWORD = "demo";

    @Test
    public void start() throws Exception {
        GreenMail mailServer = new GreenMail(new ServerSetup[]{
                new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP),
                new ServerSetup(3143, "127.0.0.1", ServerSetup.PROTOCOL_IMAP)});
        mailServer.start();
        GreenMailUser user = mailServer.setUser(MAIL_USER, MAIL_USER, MAIL_PASSWORD);
        for (String folder : new String[]{"Sent", "Drafts", "Spam", "Trash"}) {
            mailServer.getManagers().getImapHostManager().createMailbox(user, folder);
        }
        System.out.println("== mail server: GreenMail on 127.0.0.1, IMAP 3143, SMTP 3025, user "
                + MAIL_USER + " / " + MAIL_PASSWORD);

        Context context = RuntimeEnvironment.getApplication();
        String aiBaseUrl = context.getString(R.string.ai_base_url);
        ChatCompletionsServer chatServer = new ChatCompletionsServer(Uri.parse(aiBaseUrl).getPort(),
                RemoteConfigManager.Companion.getInstance().getChatGptApiKey(""));
        chatServer.start();
        System.out.println("== AI service: chat-completions stand-in at " + aiBaseUrl);

        // As at process start, Android creates the manifest's content providers before any activity.
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (activity.isFinishing() && next != null) { // no account yet: the launcher hands on to sign-in
            launcher = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(launcher, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }

        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + launcher.getSimpleName() + " shows:");
        printTexts(decor);

        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window saved as " + png.getAbsolutePath());
        mailServer.stop();
        chatServer.stop();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
