package app.transfer;

import app.image.ImageLoader;

import com.elrerex.cgjnz.app.ui.view.AvatarView;

/** Loads an AvatarView's avatar (its avatarPath; the default avatar when it has none). */
public final class AvatarLoadTask implements Runnable {
    public final AvatarView view;

    public AvatarLoadTask(AvatarView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.post(() -> ImageLoader.load(view.firstAvatar, view.avatarPath));
    }
}
