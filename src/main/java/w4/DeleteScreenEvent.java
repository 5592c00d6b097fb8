package w4;

import com.drasafen.screen.model.db.ScreenModel;

import java.util.List;

/**
 * Posted when DELETE_SCREEN has removed screens.
 */
public class DeleteScreenEvent {

    public final List<ScreenModel> screens;

    public DeleteScreenEvent(List<ScreenModel> screens) {
        this.screens = screens;
    }
}
