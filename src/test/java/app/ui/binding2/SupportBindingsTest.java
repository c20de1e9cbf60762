/*
 * Inflates each generated binding by reflection through its static inflate(LayoutInflater) and
 * checks the root. It then inflates the one merge-layout binding into a parent. A bound view that
 * is missing makes inflate throw, and the throw reaches the test through invoke as an
 * InvocationTargetException.
 */
package app.ui.binding2;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.email.outlookmail.hotmail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bindings no screen uses: each inflates its layout and finds every view it binds. */
@RunWith(RobolectricTestRunner.class)
public class SupportBindingsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Layouts that use theme attributes need a themed context, so ContextThemeWrapper applies
        // AppTheme over the application.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Adding a binding here only needs its class. That class must have a static
        // inflate(LayoutInflater), as bindings of non-merge layouts do.
        for (Class<?> c : new Class<?>[]{
                AccountItemBinding.class, AccountPickerBinding.class, AiInfoBinding.class,
                AttachmentItemBinding.class, BackButtonBinding.class, ComposeOptionsBinding.class,
                ComposeScrollBinding.class, ComposeToolbarBinding.class, ConfirmDialogBinding.class,
                ContactCardBinding.class, ContentTitleBinding.class, DeleteDialogBinding.class,
                DropdownTokenBinding.class, EditSignatureBinding.class, EmailActionsBinding.class,
                EmailAddressItemBinding.class, EmailItemBinding.class, EmailItemBinding2.class,
                EmailTabsBinding.class, EventFormBinding.class, ExitDialogBinding.class,
                FileItemAltBinding.class, FileItemBinding.class, IconTitleItemBinding.class,
                ItemGroupBinding.class, ItemOptionBinding.class, ItemTokenBinding.class,
                LetterItemBinding.class, LoadMoreBinding.class, LoadingResultBinding.class,
                MailActionsBinding.class, MailListItemBinding.class, MessageActionsBinding.class,
                ProfileAvatarBinding.class, QuicksaveToolbarBinding.class,
                SimpleLayoutBinding.class, SnoozedItemBinding.class, SplashBinding.class,
                TextItemBinding.class, ThumbnailItemBinding.class, TitleBarBinding.class,
                ToneSheetBinding.class, ToolbarBinding.class}) {
            // invoke gets null as its receiver because inflate is static. getMethod throws
            // NoSuchMethodException for a class without that signature.
            ViewBinding b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            // The class's simple name is the assertion message, naming the binding that failed.
            assertNotNull(c.getSimpleName(), b.getRoot());
        }
        // a <merge> layout: it inflates into a parent
        assertNotNull(NumberPickerBinding.inflate(inflater, new FrameLayout(inflater.getContext())).getRoot());
    }
}
