package w4;

import com.drasafen.screen.model.db.ScreenModel;

import java.util.List;

/**
 * Posted when the schedules of updated screens have been stored.
 */
public class UpdateScreenScheduleEvent {

    public final List<ScreenModel> screens;

    public UpdateScreenScheduleEvent(List<ScreenModel> screens) {
        this.screens = screens;
    }
}
