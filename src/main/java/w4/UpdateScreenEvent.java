package w4;

import com.drasafen.screen.model.db.ScreenModel;

import java.util.List;

/**
 * Posted when the screens of an update have been stored, before their new schedules are.
 */
public class UpdateScreenEvent {

    public final List<ScreenModel> screens;

    public UpdateScreenEvent(List<ScreenModel> screens) {
        this.screens = screens;
    }
}
