/*
 * Runs every test once per screen, with each row of screens() giving that screen's class, Kawa
 * frame, title, asset page, WebViewer field name and ad unit id. Each test starts the screen as a
 * Robolectric activity through start(). It then reaches components, lists and Kawa procedures
 * through the form's public fields by reflection (field, procedure, first) and calls the
 * procedures directly. Tests that switch on runtime's static REPL flag rely on leaveRepl to turn
 * it off after each test, so the next test starts outside the REPL.
 */
package com.calsanix.funnyadmob1.NSI_Security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.appinventor.components.runtime.AdMobInterstitial;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;

import kawa.lib.lists;
import kawa.lib.misc;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Each screen as Android starts it, with the same body run over Course1 and Course2.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensTest {
    private final Class<? extends Form> screen;
    private final Class<? extends ModuleBody> frame;
    private final String title;
    private final String page;
    private final String webViewerName;
    private final String adUnitId;

    /**
     * The frame class is kept so that a test can build a bare frame instance and call its match
     * methods directly.
     */
    public ScreensTest(Class<? extends Form> screen, Class<? extends ModuleBody> frame, String title, String page, String webViewerName, String adUnitId) {
        this.screen = screen;
        this.frame = frame;
        this.title = title;
        this.page = page;
        this.webViewerName = webViewerName;
        this.adUnitId = adUnitId;
    }

    /**
     * The name pattern picks the third value of a row, the title, so each run is reported as
     * Course1 or Course2.
     */
    @Parameters(name = "{2}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(
                new Object[] {Course1.class, Course1$frame.class, "Course1", "NSI-Part1.htm", "WebViewer1", "YOUR_ADMOB_AD_UNIT_ID"},
                new Object[] {Course2.class, Course2Frame.class, "Course2", "NSI-part2.htm", "WebViewer2", "ca-app-pub-0000000000000000/0000000000"});
    }

    @After
    public void leaveRepl() {
        // This flag is static and outlives the test that set it, so without this reset a later
        // start() would run in REPL mode.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }

    // The screen opens its course page.
    @Test
    public void opensWithItsCoursePage() throws Exception {
        Form form = start();
        assertEquals(title, form.getTitle().toString());
        assertEquals("NSI_Security", form.AppName());
        // The WebViewer's WebView is the first view added to the form's layout.
        WebView webView = (WebView) layout(form).getChildAt(0);
        assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, webView.getLayoutParams().width);
        // The page must also exist among the app's assets and hold a title element, not just be
        // the URL passed to loadUrl.
        try (InputStream in = form.getAssets().open(page)) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>"));
        }
    }

    // Opening the screen loads the interstitial, and its AdLoaded handler shows it.
    @Test
    public void showsTheInterstitialOnceLoaded() throws Exception {
        AdMobInterstitial ad = ad(start());
        assertEquals(adUnitId, ad.AdUnitID());
        // This holds right after start() because LoadAd dispatches AdLoaded synchronously, so the
        // handler has already shown the ad by the time setup() returns.
        assertTrue(ad.wasShown());
    }

    // An event with no handler brings up the alert, whose button ends the screen.
    @Test
    public void failingHandlerShowsTheErrorAlert() throws Exception {
        Form form = start();
        // This registers AdClosed for the ad's name, although the screen binds no handler under
        // AdMobInterstitial1$AdClosed. Dispatch therefore reaches the form, the handler call fails
        // and answers false, and the failure is shown in the alert.
        EventDispatcher.registerEventForDelegation(form, "AdMobInterstitial1", "AdClosed");
        assertFalse(EventDispatcher.dispatchEvent(ad(form), "AdClosed"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Runtime Error", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("apply"));
        assertEquals("End Application", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // AlertDialog delivers a button click through a message on the main looper, so finish()
        // has only run once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
    }

    // A YailRuntimeError gives the alert its error type as title; send-error reaches
    // RetValManager, null as null.
    @Test
    public void reportsYailErrorsAndSentErrors() throws Throwable {
        Form form = start();
        procedure(form, "process$Mnexception").apply1(new YailRuntimeError("No such page", "Bad Page"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bad Page", shadowOf(dialog).getTitle().toString());
        assertEquals("No such page", shadowOf(dialog).getMessage().toString());
        // RetValManager keeps its pending list statically, so it is drained here and the final
        // assertion sees only the two errors sent below.
        RetValManager.fetch();
        procedure(form, "send$Mnerror").apply1(new StringBuilder("lost"));
        // A StringBuilder arrives as its text, "lost", and a null arrives as null, giving the list
        // [lost, null].
        procedure(form, "send$Mnerror").apply1(null);
        assertEquals(Arrays.asList("lost", null), RetValManager.fetch());
    }

    // A run() that fails is reported, and the screen still opens.
    @Test
    public void failingRunShowsTheErrorAlert() throws Exception {
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        // Setting the REPL flag and making the current form a String instead of a Form causes the
        // screen's run() to fail inside start(). The test then checks that the failure is alerted
        // and that the activity is not finishing.
        runtime.$Stthis$Mnform$St = "no form";
        Form form = start();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Runtime Error", shadowOf(dialog).getTitle().toString());
        assertFalse(form.isFinishing());
    }

    // An event is delivered to the handler of the component bound under its name alone.
    @Test
    public void dispatchesEventsToTheBoundComponent() throws Throwable {
        Form form = start();
        assertTrue(EventDispatcher.dispatchEvent(ad(form), "AdLoaded"));
        // This second interstitial is dispatched under the registered name AdMobInterstitial1, but
        // a different object is bound under that name, so no handler runs.
        assertFalse(EventDispatcher.dispatchEvent(new AdMobInterstitial(form), "AdLoaded"));
        AdMobInterstitial other = new AdMobInterstitial(form);
        EventDispatcher.registerEventForDelegation(form, "Other", "AdLoaded");
        // Other has a delegation but nothing bound under that name, so the form answers false.
        assertFalse(EventDispatcher.dispatchEvent(other, "AdLoaded"));
        procedure(form, "add$Mnto$Mnform$Mnenvironment").apply2(symbol("Other"), other);
        // The handler is bound under the full event name, component name, $ and event name, as
        // makeFullEventName builds it.
        procedure(form, "add$Mnto$Mnform$Mnenvironment").apply2(symbol("Other$AdLoaded"), procedure(form, "AdMobInterstitial1$AdLoaded"));
        // Even with both bindings in place the event is not handled, because the earlier failed
        // dispatch removed Other's delegation.
        assertFalse("an unbound name's delegation is removed", EventDispatcher.dispatchEvent(other, "AdLoaded"));
    }

    // Each ModuleMethod reaches the form method of its selector.
    @Test
    public void moduleMethodsReachTheirFormMethods() throws Throwable {
        Form form = start();
        SimpleSymbol name = symbol("Lesson");
        procedure(form, "add$Mnto$Mnform$Mnenvironment").apply2(name, "one");
        assertEquals("one", procedure(form, "lookup$Mnin$Mnform$Mnenvironment").apply1(name));
        assertEquals(Boolean.FALSE, procedure(form, "lookup$Mnin$Mnform$Mnenvironment").apply1(symbol("Unbound")));
        // With one argument an unbound name yields #f (Boolean.FALSE); a second argument is
        // returned instead as the default.
        assertEquals("none", procedure(form, "lookup$Mnin$Mnform$Mnenvironment").apply2(symbol("Unbound"), "none"));
        assertEquals(Boolean.TRUE, procedure(form, "is$Mnbound$Mnin$Mnform$Mnenvironment").apply1(name));
        assertEquals(Boolean.FALSE, procedure(form, "is$Mnbound$Mnin$Mnform$Mnenvironment").apply1(symbol("Unbound")));
        procedure(form, "add$Mnto$Mnglobal$Mnvar$Mnenvironment").apply2(name, "two");
        assertEquals("two", ((Environment) field(form, "global$Mnvar$Mnenvironment")).get(name));
        procedure(form, "add$Mnto$Mnevents").apply2("Lesson", "Opened");
        // The list already holds the screen's own entries, so reading the car shows that each
        // add-to procedure puts its entry at the front. Here the entry is the pair (component name
        // . event name).
        Pair event = (Pair) first(form, "events$Mnto$Mnregister");
        assertEquals(Arrays.asList("Lesson", "Opened"), Arrays.asList(event.getCar(), event.getCdr()));
        procedure(form, "add$Mnto$Mncomponents").apply4(name, "type", name, Boolean.FALSE);
        // A component descriptor is the list (container type name thunk), so cadr reads the type.
        // The fourth element, passed as #f here, is the property thunk that
        // propertyThunksSetTheComponents runs.
        assertEquals("type", lists.cadr.apply1(first(form, "components$Mnto$Mncreate")));
        procedure(form, "add$Mnto$Mnglobal$Mnvars").apply2(name, "thunk");
        // A global-variable entry is the list (name thunk), so the thunk sits at the car of the
        // cdr.
        assertEquals("thunk", ((Pair) ((Pair) first(form, "global$Mnvars$Mnto$Mncreate")).getCdr()).getCar());
        procedure(form, "add$Mnto$Mnform$Mndo$Mnafter$Mncreation").apply1("later");
        assertEquals("later", first(form, "form$Mndo$Mnafter$Mncreation"));
        // lookup-handler finds the procedure bound under the full event name, for example
        // Course1$Initialize.
        assertSame(procedure(form, title + "$Initialize"), procedure(form, "lookup$Mnhandler").apply2(title, "Initialize"));
        assertEquals(Boolean.TRUE, procedure(form, "dispatchEvent").apply4(ad(form), "AdMobInterstitial1", "AdLoaded", new Object[0]));
        Object webViewer = field(form, webViewerName);
        procedure(form, "$define").apply0();
        // Running $define again builds every component anew and stores the new objects in the
        // form's fields.
        assertNotSame(webViewer, field(form, webViewerName));
    }

    // The property thunks that $define ran set the components' properties again.
    @Test
    public void propertyThunksSetTheComponents() throws Throwable {
        Form form = start();
        WebViewer webViewer = (WebViewer) field(form, webViewerName);
        webViewer.Width(10);
        ad(form).AdUnitID("changed");
        // The loop walks components$Mnto$Mncreate until the empty list and calls each descriptor's
        // fourth element, its property thunk, with no arguments.
        for (Object descriptors = field(form, "components$Mnto$Mncreate"); descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
            ((Procedure) lists.cadddr.apply1(((Pair) descriptors).getCar())).apply0();
        }
        WebView webView = (WebView) layout(form).getChildAt(0);
        // The thunk sets Width back to fill the parent, undoing the 10 pixels set above, and sets
        // AdUnitID back to the screen's value, undoing "changed".
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, webView.getLayoutParams().width);
        assertEquals(adUnitId, ad(form).AdUnitID());
        // The global environment binds *the-null-value* to Java null, so isBound is checked as
        // well as the value, since get alone would not tell a null binding from a missing one.
        assertTrue(((Environment) field(form, "global$Mnvar$Mnenvironment")).isBound(symbol("*the-null-value*")));
        assertEquals(null, ((Environment) field(form, "global$Mnvar$Mnenvironment")).get(symbol("*the-null-value*")));
    }

    // A wrong argument type or count is refused, by the frame's apply and by its match.
    @Test
    public void wrongArgumentsAreRefused() throws Throwable {
        Form form = start();
        Procedure lookup = procedure(form, "lookup$Mnin$Mnform$Mnenvironment");
        // lookup-in-form-environment takes a symbol, so a String is refused, and the error names
        // the procedure by its Scheme name.
        WrongType wrongType = assertThrows(WrongType.class, () -> lookup.apply1("Lesson"));
        assertTrue(wrongType.getMessage().contains("lookup-in-form-environment"));
        // dispatchEvent needs the component name as a String, so a symbol in second place is
        // refused.
        assertThrows(WrongType.class, () -> procedure(form, "dispatchEvent").apply4(ad(form), symbol("AdMobInterstitial1"), "AdLoaded", new Object[0]));
        // No frame method takes three arguments, so ModuleMethod hands the call to applyN, which
        // refuses it.
        assertThrows(IllegalArgumentException.class, () -> lookup.apply3(symbol("Lesson"), "a", "b"));
        // A bare frame instance is enough here, because a match depends only on the method's
        // selector and the arguments.
        ModuleBody body = frame.getDeclaredConstructor().newInstance();
        CallContext context = CallContext.getInstance();
        assertEquals(0, body.match1((ModuleMethod) lookup, symbol("Lesson"), context));
        assertEquals(symbol("Lesson"), context.value1);
        // A result of 0 means the match is accepted. The frame stores the argument in value1 and
        // sets pc to 1.
        assertEquals(1, context.pc);
        assertEquals(-786431, body.match1((ModuleMethod) lookup, "Lesson", context));
        assertEquals(-786431, body.match2((ModuleMethod) procedure(form, "add$Mnto$Mnform$Mnenvironment"), "Lesson", "one", context));
        // The match takes the arguments that the apply takes.
        ModuleMethod dispatchEvent = (ModuleMethod) procedure(form, "dispatchEvent");
        assertEquals(0, body.match4(dispatchEvent, ad(form), "AdMobInterstitial1", "AdLoaded", new Object[0], context));
        // The two refusal codes differ by the position of the refused argument: -786431 when the
        // first argument has the wrong type, as above, and -786430 when the second does, as here.
        assertEquals(-786430, body.match4(dispatchEvent, ad(form), symbol("AdMobInterstitial1"), "AdLoaded", new Object[0], context));
        assertEquals(0, body.match1((ModuleMethod) procedure(form, "process$Mnexception"), new YailRuntimeError("No such page", "Bad Page"), context));
    }

    // symbolAppend joins symbols into one, and refuses anything else.
    @Test
    public void symbolAppendJoinsSymbols() throws Exception {
        // The array is cast to Object so that invoke passes it as the single varargs parameter and
        // does not spread it into separate arguments.
        Object joined = screen.getMethod("symbolAppend", Object[].class).invoke(null, (Object) new Object[] {symbol(title), symbol("-global-vars")});
        // string->symbol interns its result, so assertSame holds only if symbolAppend returns the
        // interned symbol for the joined name.
        assertSame(misc.string$To$Symbol(title + "-global-vars"), joined);
        InvocationTargetException error = assertThrows(InvocationTargetException.class,
                () -> screen.getMethod("symbolAppend", Object[].class).invoke(null, (Object) new Object[] {symbol(title), "-global-vars"}));
        // Reflection wraps the WrongType thrown by symbolAppend in an InvocationTargetException,
        // which is why the test checks the cause.
        assertTrue(error.getCause() instanceof WrongType);
    }

    // In the REPL, run() of a new screen object applies each step to the current form at once.
    @Test
    public void replRunAppliesToTheCurrentForm() throws Throwable {
        Form form = start();
        Object webViewer = field(form, webViewerName);
        form.Title("changed");
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        runtime.$Stthis$Mnform$St = form;
        // The fresh screen object is never started as an activity. Its run() sees the REPL flag
        // and works on the current form set above.
        Form fresh = screen.getDeclaredConstructor().newInstance();
        ((Runnable) fresh).run();
        // The title change made before run() is undone, because run() sets the screen's title
        // again.
        assertEquals(title, form.getTitle().toString());
        Object newWebViewer = field(form, webViewerName);
        assertNotSame(webViewer, newWebViewer);
        assertSame(newWebViewer, procedure(form, "lookup$Mnin$Mnform$Mnenvironment").apply1(symbol(webViewerName)));
        ViewGroup layout = layout(form);
        // The new WebView is appended after the old one, so the test looks at the layout's last
        // child.
        assertEquals("file:///android_asset/" + page, shadowOf((WebView) layout.getChildAt(layout.getChildCount() - 1)).getLastLoadedUrl());
        assertEquals(adUnitId, ad(form).AdUnitID());
        assertSame(procedure(fresh, title + "$Initialize"), procedure(form, "lookup$Mnhandler").apply2(title, "Initialize"));
        // The form's handlers are now the fresh object's procedures, so the dispatch below runs
        // the new AdLoaded handler.
        assertSame(procedure(fresh, "AdMobInterstitial1$AdLoaded"), procedure(form, "lookup$Mnhandler").apply2("AdMobInterstitial1", "AdLoaded"));
        assertTrue(EventDispatcher.dispatchEvent(ad(form), "AdLoaded"));
        assertTrue(ad(form).wasShown());
    }

    private Form start() {
        // setup() takes the activity through create, start and resume, and onCreate runs $define
        // and dispatches Initialize.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * The form's layout, which its components' views go into.
     */
    private static ViewGroup layout(Form form) {
        // The first child of the content view is the LinearLayout that onCreate sets as the
        // content view.
        return (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static AdMobInterstitial ad(Form form) throws Exception {
        return (AdMobInterstitial) field(form, "AdMobInterstitial1");
    }

    private static Object field(Form form, String name) throws Exception {
        // getField looks up the public field on the runtime class of the form, so fields declared
        // by the screen subclass are found.
        return form.getClass().getField(name).get(form);
    }

    private static Procedure procedure(Form form, String name) throws Exception {
        return (Procedure) field(form, name);
    }

    private static Object first(Form form, String list) throws Exception {
        // This reads the head of a Scheme list held in a form field, which is the most recently
        // added entry.
        return ((Pair) field(form, list)).getCar();
    }

    private static SimpleSymbol symbol(String name) {
        // Symbols made here are interned, so equal names give the same object, and the form's
        // environments find them by identity.
        return misc.string$To$Symbol(name);
    }
}
