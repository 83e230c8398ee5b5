package app.ui.banner;

/**
 * Once the exit animation ends, removes banners unless a new show started during it.
 */
public class BannerAnimListener extends o.i.a.b_2 {
    public final Banner banner;

    public BannerAnimListener(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void a(o.i.a.a animation) {
        if (!this.banner.showing) {
            this.banner.removeBanners();
        }

    }
}
