package avatar;

import com.email.outlookmail.hotmail.utils.ColorPalette;

/**
 * Picks a letter avatar's color from the palette by the name it shows, so a name always gets the
 * same color.
 */
public class AvatarColorPicker {
    public static final AvatarColorPicker instance = new AvatarColorPicker();

    public int colorFor(String key) {
        return ColorPalette.COLORS[Math.floorMod(key.hashCode(), ColorPalette.COLORS.length)];
    }
}
