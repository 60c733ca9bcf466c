// Stand-in for Conductor's RouterPagerAdapter (conductor-support, not on the build's class path): a ViewPager
// adapter whose pages are child routers of the host controller, each set up by configureRouter.
package com.bluelinelabs.conductor.support;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;

public abstract class RouterPagerAdapter extends PagerAdapter {
    private final Controller host;
    private final android.util.SparseArray<Router> visibleRouters = new android.util.SparseArray<>();

    public RouterPagerAdapter(@NonNull Controller host) {
        this.host = host;
    }

    public abstract void configureRouter(@NonNull Router router, int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String name = container.getId() + ":" + position;
        Router router = host.getChildRouter(container, name);
        configureRouter(router, position);
        if (router != host.getRouter()) router.rebindIfNeeded();
        visibleRouters.put(position, router);
        return router;
    }

    /**
     * Unlike Conductor's RouterPagerAdapter, which saves a page's router state here and restores
     * it in instantiateItem, this stub keeps none, so a re-created page starts fresh.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Router router = (Router) object;
        host.removeChildRouter(router);
        visibleRouters.remove(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        for (com.bluelinelabs.conductor.RouterTransaction t : ((Router) object).getBackstack()) {
            if (t.controller().getView() == view) return true;
        }
        return false;
    }

    public Router getRouter(int position) {
        return visibleRouters.get(position);
    }
}
