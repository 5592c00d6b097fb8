package w4;

import com.drasafen.screen.model.db.ScreenModel;

import java.util.List;

/**
 * Posted when screens left with no schedule have been cleaned up.
 */
public class NoScheduleScreenEvent {

    public final List<ScreenModel> screens;

    public NoScheduleScreenEvent(List<ScreenModel> screens) {
        this.screens = screens;
    }
}
