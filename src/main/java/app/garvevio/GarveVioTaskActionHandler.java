package app.garvevio;

import com.alsarex.brand.garromex.garvevio.GarveVioTaskActivity;

import app.callback.PosterImageBuilder;
import app.callback.ShareDialog;
import app.user.UserStore;

/**
 * Share dialog listener; both buttons build a poster, with 1 for confirm and 0 for cancel passed
 * to the share action.
 */
public final class GarveVioTaskActionHandler implements ShareDialog.ShareDialogListener {

    public final GarveVioTaskActivity activity;

    public GarveVioTaskActionHandler(GarveVioTaskActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onConfirm() {
        // The poster needs the user's share code, so it is built only for a logged-in user;
        // otherwise the tap does nothing.
        if (UserStore.getInstance().isLoggedIn()) {
            PosterImageBuilder.createPoster(activity, new GarveVioShareAction(activity, 1));
        }
    }

    @Override
    public void onCancel() {
        if (UserStore.getInstance().isLoggedIn()) {
            PosterImageBuilder.createPoster(activity, new GarveVioShareAction(activity, 0));
        }
    }
}
