/*
 * Loads every route of the news group into a map and navigates to each one through ARouter,
 * passing a "probe" string extra that holds the path. Activity routes are checked through the next
 * started intent's component and extra. Fragment routes are checked through the returned
 * instance's class and arguments. Any other route must give an IProvider. The size check of 76
 * makes the test fail when a route is added or removed without updating it.
 */
package com.alibaba.android.arouter.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import host.Routes;

/** Every path of the news route table, opened through ARouter in the running app. */
@RunWith(RobolectricTestRunner.class)
public class NewsRouteTableTest {

    @Test
    public void everyNewsPathOpensItsTarget() throws Exception {
        Routes.useThisApplication();
        Application app = RuntimeEnvironment.getApplication();
        Map<String, RouteMeta> table = new HashMap<>();
        new ARouter$$Group$$news().loadInto(table);
        // This count must change together with the route table.
        assertEquals(76, table.size());
        for (Map.Entry<String, RouteMeta> route : table.entrySet()) {
            // The probe value is the path itself, so a wrong extra also shows which route it came
            // from.
            Object target = ARouter.getInstance().build(route.getKey()).withString("probe", route.getKey()).navigation(app);
            Class<?> destination = route.getValue().getDestination();
            if (route.getValue().getType() == RouteType.ACTIVITY) {
                // getNextStartedActivity consumes one intent, so each activity route checks the
                // intent that its own navigation started.
                Intent started = shadowOf(app).getNextStartedActivity();
                // The route path is the assertion message, so a failure names the route.
                assertEquals(route.getKey(), destination.getName(), started.getComponent().getClassName());
                assertEquals(route.getKey(), started.getStringExtra("probe"));
            } else if (route.getValue().getType() == RouteType.FRAGMENT) {
                assertEquals(route.getKey(), destination, target.getClass());
                assertEquals(route.getKey(), ((Fragment) target).requireArguments().getString("probe"));
            } else {
                // Routes that are neither activities nor fragments only have to return a provider
                // instance.
                assertTrue(route.getKey(), target instanceof IProvider);
            }
        }
    }
}
