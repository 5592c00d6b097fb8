package w4;

import com.drasafen.screen.model.db.ScreenModel;

import java.util.List;

/**
 * Posted when ADD_SCREEN brought new screens.
 */
public class AddedScreenEvent {

    public final List<ScreenModel> screens;

    public AddedScreenEvent(List<ScreenModel> screens) {
        this.screens = screens;
    }
}
