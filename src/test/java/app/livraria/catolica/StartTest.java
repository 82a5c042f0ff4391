/*
 * Two Robolectric tests of where the splash screen leads, each reading the class name of the
 * activity it starts. The saved-user case signs up and signs in before the splash is built.
 */
package app.livraria.catolica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.livraria.catolica.user.LoginActivity;
import app.livraria.catolica.view.activity.MainActivity;
import app.livraria.catolica.view.activity.SplashActivity;

/** Start: the splash screen goes on to login or, for a saved user, to the main screen. */
public class StartTest extends AppTestBase {

    /**
     * Nothing idles the looper here, so the splash must start the next screen and finish during
     * setup itself; otherwise getNextStartedActivity gives null and the chain throws.
     */
    private static String startedFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutSavedUserTheAppOpensLogin() {
        assertEquals(LoginActivity.class.getName(), startedFromSplash());
    }

    @Test
    public void withSavedUserTheAppOpensMain() {
        signUpAndSignIn("start.reader@example.com", "secret12");
        assertEquals(MainActivity.class.getName(), startedFromSplash());
    }
}
