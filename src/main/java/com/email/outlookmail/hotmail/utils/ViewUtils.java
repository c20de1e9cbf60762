/*
 * Gathers view helpers for the mail screens: letter avatars and sender logos, Glide image loading,
 * keyboard hiding, visibility toggles, dialog display, theme lookups and input checks.
 * letterDrawable and letterAvatar both drop one leading quote-like character via startsWithQuote
 * and color the first letter with AvatarColorPicker. parseHtmlDocument wraps a Jsoup parse in an
 * RxJava Observable. isFastDoubleClick keeps the only shared state, the time of the last accepted
 * click.
 */
package com.email.outlookmail.hotmail.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import avatar.AvatarColorPicker;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.object.Email;

import com.email.outlookmail.hotmail.utils.Constants2.AppConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.Arrays;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ViewUtils {
    private static final String TAG = "MyViewUtils";
    /**
     * Elapsed-realtime timestamp of the last click let through; static, so shared by every caller
     * of isFastDoubleClick.
     */
    private static long lastClickTime;

    public static Drawable letterDrawable(String accountName) {
        // A name like 'support drops its leading quote so the avatar shows S; a lone quote
        // character is kept because the length must exceed 1.
        if(startsWithQuote(accountName)&&accountName.length()>1) accountName = accountName.substring(1);
        // An empty accountName makes substring(0, 1) throw, so callers must pass non-empty text;
        // loadLetterInto guards this with isBlank.
        LogUtils.logVerboseObjects("loadThumbnailLetter firstLetter ", accountName.substring(0, 1).toUpperCase());
        String fistLetter = accountName.substring(0, 1).toUpperCase();
        int color1 = AvatarColorPicker.instance.colorFor(accountName);
        TextDrawable.IBuilder mBuilder = TextDrawable.builder().round();
        TextDrawable drawable = mBuilder.build(fistLetter, color1);
        return drawable;
    }

    public static Bitmap drawTextOnBitmap(Context context, String text, int gravity) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_divider_screen);
        // Bitmaps decoded from resources are immutable, so a mutable ARGB_8888 copy is needed
        // before a Canvas can draw on it.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint rectPaint = new Paint();
        rectPaint.setColor(Color.TRANSPARENT);
        rectPaint.setStyle(Paint.Style.FILL);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.LEFT);

        // Measure the text
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // Compute the text size
        float scaleX = bitmap.getWidth() * 0.35f / textBounds.width();

        // Compute the place for the text
        Rect bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect textRect = new Rect();
        // scaleX sizes the text to 35% of the bitmap width: a 1000 px bitmap and 50 px wide text
        // give 7.0, so the target box is 350 px wide and Gravity.apply places it inside the
        // bitmap.
        Gravity.apply(gravity, (int) (textBounds.width() * scaleX), (int) (textBounds.height() * scaleX), bounds, textRect);

        // rectPaint is transparent, so this fill leaves no visible mark.
        canvas.drawRect(textRect, rectPaint);
        // Compute transformation
        Matrix matrix = new Matrix();
        // Maps the measured text bounds onto textRect, keeping the aspect ratio; drawing at 0,0
        // below then lands the scaled text inside the placed box, with the negative top of the
        // bounds absorbed by the mapping.
        matrix.setRectToRect(new RectF(textBounds), new RectF(textRect), Matrix.ScaleToFit.CENTER);
        canvas.concat(matrix);

        canvas.drawText(text, 0, 0, textPaint);
        return bitmap;
    }

    public static Observable<Document> parseHtmlDocument(String html) {
        // Parsing runs only when something subscribes, on the subscribing scheduler; an exception
        // thrown by the parse is routed to onError by Observable.create.
        return Observable.create(emitter -> parseAndEmit(html, emitter));
    }

    public static int dpToPx(Context context, int dp) {
        // The factor is the logical display density: at density 2.0, 10 dp gives 20 px.
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    public static int resolveThemeColor(Context ctx, int colorResId) {
        TypedValue tv = new TypedValue();
        ctx.getTheme().resolveAttribute(colorResId, tv, true);
        // Passing true resolves references to their final value; data holds the color only when
        // the attribute resolves to a color.
        return tv.data;
    }

    public static Drawable resolveThemeDrawable(Context ctx, int drawableResId) {
        TypedValue tv = new TypedValue();
        ctx.getTheme().resolveAttribute(drawableResId, tv, true);
        // resourceId is used rather than data because the attribute is expected to point at a
        // drawable resource.
        return ContextCompat.getDrawable(ctx, tv.resourceId);
    }

    public static TextDrawable letterAvatar(String account) {
        if(startsWithQuote(account)&&account.length()>1) account = account.substring(1);

        final String firstChar = account.substring(0, 1).toUpperCase();
        final int color = AvatarColorPicker.instance.colorFor(account);
        return TextDrawable.builder().buildRound(firstChar, color);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide the keyboard from, so the call
        // is skipped.
        if (inputManager != null && activity.getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }

    public static void hideKeyboardIfActivity(Context context) {
        if (context instanceof Activity) {
            hideKeyboard((Activity) context);
        }
    }

    public static void hideKeyboardFromView(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isValidEmail(String target) {
        if (target == null) {
            return false;
        }
        CharSequence target2 = target.trim();
        // Surrounding spaces are trimmed before matching, so they do not cause a rejection.
        return Patterns.EMAIL_ADDRESS.matcher(target2).matches();
    }

    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long timeD = time - lastClickTime;
        // A click within 500 ms of the last accepted one is rejected without moving lastClickTime,
        // so taps every 300 ms pass only at 0, 600, 1200 and so on; the very first call always
        // passes.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isKnownDomain(String domain) {
        // Exact, case-sensitive match against AppConfig.SUPPORTED_DOMAINS.
        return Arrays.asList(AppConfig.SUPPORTED_DOMAINS).contains(domain);
    }

    public static boolean startsWithQuote(String str){
        if(str==null||str.isEmpty()) return false;
        // A leading period or comma is treated the same as a quote.
        return str.startsWith("\"")||str.startsWith("'")||str.startsWith(".")||str.startsWith(",");
    }

    // Appends a script that recolors every element for a dark background
    private static void parseAndEmit(String html, ObservableEmitter<Document> emitter) throws Exception {
        Document doc = Jsoup.parse(html);
        // The script takes effect only if the resulting HTML is rendered by a view that runs
        // JavaScript; Jsoup itself does not execute it.
        doc.body().append("<script> javascript:(function() { \n                    var tags = document.getElementsByTagName('*');\n                    var i = tags.length;\n                    while ( i-- ) {\n                    tags[i].style.backgroundColor = '#212121';\n                    tags[i].style.color = 'white';\n                    }\n                    })() </script>");
        // Exactly one document is emitted, then the stream completes.
        emitter.onNext(doc);
        emitter.onComplete();
    }

    public static void loadSenderLogo(Context context, CircleImageView imv, Email email) {
        // The logo is requested from an external logo service keyed by the sender's domain, with
        // the letter avatar as the placeholder while it loads.
        String domain = MailHelper.INSTANCE.getDomain(email.fromAddress);
        String url = "https://logo.clearbit.com/" + domain;
        Drawable tmpImg = ViewUtils.letterDrawable(MailHelper.INSTANCE.toAccount(email).getDisplayInfo());
        imv.setVisibility(View.VISIBLE);
        RequestOptions option = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(tmpImg);
        Glide.with(context).load(url).apply(option).into(imv);
    }

    public static void loadImageFile(Context context, String file, final ImageView img) {
        // A null context or view, or a blank path, returns without loading or clearing anything.
        if (context == null || StringHelper.isBlank(file) || img == null) {
            return;
        }


        Glide.with(context).load(new File(file)).into(img);
    }

    public static void loadImageUri(Context context, String uri, final ImageView img) {
        if (context == null || StringHelper.isBlank(uri) || img == null) {
            return;
        }


        Glide.with(context).load(uri).into(img);

    }

    public static void loadImageUrl(Context context, String url, final ImageView img) {
        if (context == null || StringHelper.isBlank(url) || img == null) {
            return;
        }


        Glide.with(context).load(url).into(img);
    }

    public static void loadLetterInto(ImageView imv, String account) {
        // isBlank also rejects the literal text null, so no N avatar is drawn for it.
        if (imv == null || StringHelper.isBlank(account)) {
            return;
        }

        Drawable letterDrawable = ViewUtils.letterDrawable(account);
        imv.setImageDrawable(letterDrawable);
        imv.setVisibility(View.VISIBLE);
    }

    /** Keeps each text on one line at its hyphens and spaces. */
    public static void applyTransformationAll(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setTransformationMethod(NonBreakingHyphenTransformation.getInstance());
        }
    }

    public static void setBackgrounds(int drawableId, View... bgViews) {
        // A null array is ignored, but null elements are not skipped here, unlike in
        // setVisibilities.
        if (bgViews == null) {
            return;
        }

        for (View view : bgViews) {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), drawableId));
        }
    }

    public static void maskPasswords(TextView... views) {
        for (TextView textView : views) {
            textView.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
        }
    }

    public static void setVisibilities(int visibility, View... views) {
        if (views == null) {
            return;
        }

        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void setMenuItemsVisible(boolean visible, MenuItem... menuItems) {
        if (menuItems == null) {
            return;
        }

        for (MenuItem item : menuItems) {
            if (item != null) {
                item.setVisible(visible);
            }
        }
    }

    public static void showDialogSafely(Context context, DialogFragment dialogFragment, String tag) {
        // Contexts that are not an AppCompatActivity are ignored, and the dialog is not shown.
        if (context instanceof AppCompatActivity) {
            showDialogFragment((AppCompatActivity) context, dialogFragment, tag);
        }
    }

    public static void showDialogFragment(final AppCompatActivity activity, DialogFragment dialogFragment, String tag) {
        try {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            // Any fragment already under this tag is removed in the same transaction, so repeated
            // calls leave one dialog rather than stacked copies.
            Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (prev != null) {
                ft.remove(prev);
            }

            // With the transaction on the back stack, Back pops it, dismissing the dialog and
            // re-adding any fragment removed above.
            ft.addToBackStack(null);

            // Create and show the dialog.
            dialogFragment.show(ft, tag);
        } catch (Exception e) {
            // Failures, such as showing after the activity has saved its state, are printed and
            // swallowed.
            e.printStackTrace();
        }
    }
}
