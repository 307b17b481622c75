/*
 * Defines one App Inventor screen with a WebViewer that shows a bundled HTML page and an AdMob
 * interstitial; the ad is loaded when the screen initializes and shown once the interstitial
 * reports AdLoaded. Setup runs in two phases. First, run(CallContext) records events, component
 * descriptors and deferred property setters in list fields, or applies them to the live form at
 * once when the runtime flags a REPL session. Then $define replays those lists to register events,
 * bind globals, force deferred setters, create components, set their properties and call their
 * Initialize. Event handlers are ModuleMethod objects bound in form-environment under full event
 * names, and dispatchEvent finds them there by component and event name. Scheme-side calls to
 * these ModuleMethods are routed through Course1$frame by selector.
 */
package com.calsanix.funnyadmob1.NSI_Security;

import com.google.appinventor.components.runtime.AdMobInterstitial;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class Course1 extends Form implements Runnable {
    /**
     * Static handle on the live screen. run resets it to null, and $define sets it to this after
     * run returns, whether or not run threw.
     */
    public static Course1 Course1;
    /**
     * Static thunks that are reassigned each time a Course1 is constructed. run passes them along
     * as data, and $define calls them later when it walks the lists that hold them.
     */
    static ModuleMethod nullThunk = null;
    static ModuleMethod formPropertiesThunk = null;
    static ModuleMethod webViewerPropertiesThunk = null;
    static ModuleMethod webViewerPropertiesReplThunk = null;
    static ModuleMethod adUnitThunk = null;
    static ModuleMethod adUnitReplThunk = null;
    static final SimpleSymbol adMobInterstitial1AdLoadedSymbol;
    static final SimpleSymbol lookupHandlerSymbol;
    static final SimpleSymbol dispatchEventSymbol;
    static final SimpleSymbol sendErrorSymbol;
    static final SimpleSymbol addToFormDoAfterCreationSymbol;
    static final SimpleSymbol addToGlobalVarsSymbol;
    static final SimpleSymbol addToComponentsSymbol;
    static final SimpleSymbol addToEventsSymbol;
    static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
    static final SimpleSymbol isBoundInFormEnvironmentSymbol;
    static final SimpleSymbol lookupInFormEnvironmentSymbol;
    static final SimpleSymbol addToFormEnvironmentSymbol;
    static final SimpleSymbol androidLogFormSymbol;
    static final SimpleSymbol adLoadedSymbol;
    static final SimpleSymbol adMobInterstitial1Symbol;
    static final SimpleSymbol showInterstitialAdSymbol;
    static final FString adMobClassName;
    static final SimpleSymbol adUnitIdSymbol;
    static final FString adMobReplClassName;
    static final FString webViewerClassName;
    static final SimpleSymbol numberSymbol;
    /**
     * Width value of -2, passed as a number to WebViewer1's Width property by both WebViewer
     * property setters.
     */
    static final IntNum fillParent;
    static final SimpleSymbol widthSymbol;
    static final SimpleSymbol homeUrlSymbol;
    static final SimpleSymbol webViewer1Symbol;
    static final FString webViewerReplClassName;
    static final SimpleSymbol initializeSymbol;
    static final SimpleSymbol course1InitializeSymbol;
    static final SimpleSymbol loadAdSymbol;
    static final SimpleSymbol titleSymbol;
    static final SimpleSymbol textSymbol;
    static final SimpleSymbol appNameSymbol;
    static final SimpleSymbol nullValueSymbol;
    static final SimpleSymbol getMessageSymbol;
    static final SimpleSymbol course1Symbol;
    public Boolean $Stdebug$Mnform$St;
    public AdMobInterstitial AdMobInterstitial1;
    public WebViewer WebViewer1;
    /**
     * Lists that run fills through the addTo* methods. Each add conses onto the front, so every
     * list holds entries newest first.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * form-environment maps symbols to this form, its components and its event handlers;
     * global-var-environment holds global variables. run creates both before anything is added to
     * them.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Scheme-callable wrappers around this form's methods, built in the constructor. Each carries
     * the selector that Course1$frame switches on.
     */
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod Course1$Initialize;
    public final ModuleMethod AdMobInterstitial1$AdLoaded;

    static {
        // readResolve swaps each new SimpleSymbol for its interned counterpart, so these fields
        // are the same objects that string->symbol returns for those names.
        try {
            adMobInterstitial1AdLoadedSymbol = (SimpleSymbol) new SimpleSymbol("AdMobInterstitial1$AdLoaded").readResolve();
            lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            adLoadedSymbol = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
            adMobInterstitial1Symbol = (SimpleSymbol) new SimpleSymbol("AdMobInterstitial1").readResolve();
            showInterstitialAdSymbol = (SimpleSymbol) new SimpleSymbol("ShowInterstitialAd").readResolve();
            adMobClassName = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
            adUnitIdSymbol = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
            adMobReplClassName = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
            webViewerClassName = new FString("com.google.appinventor.components.runtime.WebViewer");
            numberSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            fillParent = IntNum.make(-2);
            widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            homeUrlSymbol = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            webViewer1Symbol = (SimpleSymbol) new SimpleSymbol("WebViewer1").readResolve();
            webViewerReplClassName = new FString("com.google.appinventor.components.runtime.WebViewer");
            initializeSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            course1InitializeSymbol = (SimpleSymbol) new SimpleSymbol("Course1$Initialize").readResolve();
            loadAdSymbol = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
            titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            course1Symbol = (SimpleSymbol) new SimpleSymbol("Course1").readResolve();
        } catch (Throwable thrown) {
            // Lets any Throwable leave the static initializer without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Recording pass. It resets the environments and lists, then, for each property group,
     * component, handler and event, checks the runtime's REPL flag. In a REPL session the change
     * goes straight to the current form; otherwise it is queued for $define. The values written to
     * the consumer come only from REPL calls.
     */
    public final void run(CallContext callContext) throws Throwable {
        Consumer consumer = callContext.consumer;
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        // The environment names are derived from the symbol: Course1 for the form environment and
        // Course1-global-vars for the globals.
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(course1Symbol));
        FString stringAppend = strings.stringAppend(misc.symbol$To$String(course1Symbol), "-global-vars");
        this.global$Mnvar$Mnenvironment = Environment.make(stringAppend == null ? null : stringAppend.toString());
        Course1 = null;
        this.form$Mnname$Mnsymbol = course1Symbol;
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // Any value other than Boolean.FALSE counts as a REPL session, including null, because
        // this is an identity comparison.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(course1Symbol, appNameSymbol, "NSI_Security", textSymbol);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(course1Symbol, titleSymbol, "Course1", textSymbol), consumer);
        } else {
            // Wrapped in a Promise so that $define forces it after the globals are bound and
            // before any component is created.
            addToFormDoAfterCreation(new Promise(formPropertiesThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(course1InitializeSymbol, this.Course1$Initialize);
        } else {
            addToFormEnvironment(course1InitializeSymbol, this.Course1$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Course1", "Initialize");
        } else {
            addToEvents(course1Symbol, initializeSymbol);
        }
        // The field starts as null; $define fills it by reflection once the component queued below
        // has been constructed.
        this.WebViewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(course1Symbol, webViewerReplClassName, webViewer1Symbol, webViewerPropertiesReplThunk), consumer);
        } else {
            addToComponents(course1Symbol, webViewerClassName, webViewer1Symbol, webViewerPropertiesThunk);
        }
        this.AdMobInterstitial1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(course1Symbol, adMobReplClassName, adMobInterstitial1Symbol, adUnitReplThunk), consumer);
        } else {
            addToComponents(course1Symbol, adMobClassName, adMobInterstitial1Symbol, adUnitThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(adMobInterstitial1AdLoadedSymbol, this.AdMobInterstitial1$AdLoaded);
        } else {
            addToFormEnvironment(adMobInterstitial1AdLoadedSymbol, this.AdMobInterstitial1$AdLoaded);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMobInterstitial1", "AdLoaded");
        } else {
            addToEvents(adMobInterstitial1Symbol, adLoadedSymbol);
        }
        runtime.initRuntime();
    }

    /**
     * Deferred form-property setter (selector 17) that sets AppName and Title through the
     * runtime's coercing setter, each coerced as text.
     */
    static Object setFormProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(course1Symbol, appNameSymbol, "NSI_Security", textSymbol);
        return runtime.setAndCoerceProperty$Ex(course1Symbol, titleSymbol, "Course1", textSymbol);
    }

    /**
     * Handler bound under Course1$Initialize. It points the runtime at this form, then calls
     * LoadAd on AdMobInterstitial1 with empty argument lists.
     */
    public Object Course1$Initialize() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(adMobInterstitial1Symbol, loadAdSymbol, LList.Empty, LList.Empty);
    }

    /**
     * Init thunk for WebViewer1 (selector 20), which $define runs only after every component
     * exists. It points HomeUrl at the bundled page and sets Width to fillParent.
     */
    static Object setWebViewerPropertiesOnCreate() throws Throwable {
        runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlSymbol, "file:///android_asset/NSI-Part1.htm", textSymbol);
        return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, widthSymbol, fillParent, numberSymbol);
    }

    /**
     * REPL counterpart (selector 19) that run passes to addComponentWithinRepl instead of queuing
     * it; it sets the same two properties.
     */
    static Object setWebViewerPropertiesOnRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlSymbol, "file:///android_asset/NSI-Part1.htm", textSymbol);
        return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, widthSymbol, fillParent, numberSymbol);
    }

    /**
     * Init thunk for AdMobInterstitial1 (selector 22) that sets AdUnitID, coerced as text.
     */
    static Object setAdUnitId() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(adMobInterstitial1Symbol, adUnitIdSymbol, "YOUR_ADMOB_AD_UNIT_ID", textSymbol);
    }

    static Object setAdUnitIdOnRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(adMobInterstitial1Symbol, adUnitIdSymbol, "YOUR_ADMOB_AD_UNIT_ID", textSymbol);
    }

    /**
     * Handler for the AdLoaded event. It calls ShowInterstitialAd, so together with
     * Course1$Initialize the screen requests an ad at start and shows it once it has loaded.
     */
    public Object AdMobInterstitial1$AdLoaded() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(adMobInterstitial1Symbol, showInterstitialAdSymbol, LList.Empty, LList.Empty);
    }

    /**
     * Has an empty body, so every log call in this class has no effect, although callers still
     * build the formatted strings they pass.
     */
    public void androidLogForm(Object message) {
    }

    /**
     * The log message is formatted before the put, even though androidLogForm discards it.
     */
    public void addToFormEnvironment(Symbol name, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
        this.form$Mnenvironment.put(name, value);
    }

    /**
     * Returns defaultValue when the environment is null or the name is unbound, so a caller
     * detects absence by the default it passed.
     */
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        boolean bound = this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name);
        return bound ? this.form$Mnenvironment.get(name) : defaultValue;
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        // Unlike the lookup, this does not check for a null environment, so it relies on run
        // having created one.
        return this.form$Mnenvironment.isBound(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
        this.global$Mnvar$Mnenvironment.put(name, value);
    }

    public void addToEvents(Object componentName, Object eventName) {
        // Prepends a (component . event) pair. $define walks this list without reversing it, so
        // events register newest first.
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        // Each descriptor has the form (container type name init-thunk). $define reads it with
        // car, cadr, caddr and cadddr and treats an init thunk of Boolean.FALSE as none.
        this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
    }

    public void addToGlobalVars(Object variable, Object valueThunk) {
        // Each entry has the form (variable value-thunk); $define calls the thunk and binds its
        // result in global-var-environment.
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(variable, valueThunk), this.global$Mnvars$Mnto$Mncreate);
    }

    public void addToFormDoAfterCreation(Object thunk) {
        // run adds a Promise here, and $define forces the entries in the order they were added.
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    public void sendError(Object error) {
        // Passes the error's text to RetValManager; a null error is passed as null, not turned
        // into the string "null".
        RetValManager.sendError(error == null ? null : error.toString());
    }

    public void processException(Object exception) {
        try {
            // Calls getMessage on the exception through Scheme's named-part access. It then shows
            // a runtime error alert using that message, the YailRuntimeError's error type (or
            // Runtime Error for other exceptions), and End Application as the last argument.
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSymbol));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error", "End Application");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // com.google.appinventor.components.runtime.Form
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        boolean handled = false;
        SimpleSymbol registeredSymbol = misc.string$To$Symbol(componentName);
        if (isBoundInFormEnvironment(registeredSymbol)) {
            // Identity comparison. A name bound to a different object skips the handler but keeps
            // the registration, and handled stays false.
            if (lookupInFormEnvironment(registeredSymbol) == component) {
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // LList.makeList(args, 0) turns the Java array into a Scheme list, so a
                    // two-parameter handler receives args[0] and args[1].
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (Throwable thrown) {
                    androidLogForm(thrown.getMessage());
                    thrown.printStackTrace();
                    processException(thrown);
                }
            }
        } else {
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        }
        return handled;
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        // The handlers that run stored, Course1$Initialize and AdMobInterstitial1$AdLoaded, are
        // bound under full event names like these. An unbound name yields Boolean.FALSE.
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
    }

    @Override // com.google.appinventor.components.runtime.Form
    public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                // An exception from run is reported, not rethrown, so setup continues with
                // whatever was recorded before the failure.
                run();
            } catch (Exception e) {
                androidLogForm(e.getMessage());
                processException(e);
            }
            Course1 = this;
            // Binding the form under Course1 lets the component loop below find it as the
            // container for descriptors whose container name is Course1.
            addToFormEnvironment(course1Symbol, this);
            Object events = this.events$Mnto$Mnregister;
            while (events != LList.Empty) {
                Pair pair;
                try {
                    pair = (Pair) events;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, events);
                }
                Object eventInfo = pair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
                events = pair.getCdr();
            }
            // Only YailRuntimeError is caught at this level: it stops the remaining steps and goes
            // to processException, while any other Throwable reaches the outer catch and is
            // rethrown unchecked.
            try {
                // Added after run's entries, so after the reverse it is bound last. Its thunk
                // returns null.
                addToGlobalVars(nullValueSymbol, nullThunk);
                Object varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
                while (varValPairs != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) varValPairs;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, varValPairs);
                    }
                    Object varVal = pair.getCar();
                    Object variable = lists.car.apply1(varVal);
                    Object valueThunk = lists.cadr.apply1(varVal);
                    Symbol symbol;
                    try {
                        symbol = (Symbol) variable;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, variable);
                    }
                    // Each value thunk is called once, here, and its result is stored as the
                    // global's initial value.
                    addToGlobalVarEnvironment(symbol, Scheme.applyToArgs.apply1(valueThunk));
                    varValPairs = pair.getCdr();
                }
                Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
                while (thunks != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) thunks;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, thunks);
                    }
                    // Forcing a Promise runs the deferred setter, for example formPropertiesThunk,
                    // which sets AppName and Title.
                    misc.force(pair.getCar());
                    thunks = pair.getCdr();
                }
                // Reversing restores the order in which run queued the components, so WebViewer1
                // is created before AdMobInterstitial1.
                LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
                Object descriptors = componentDescriptors;
                while (descriptors != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) descriptors;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, descriptors);
                    }
                    Object componentInfo = pair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object containerName = lists.car.apply1(componentInfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    // Invoke.make constructs the component type with the looked-up container as
                    // its only argument; for both components here, that container is this form.
                    Object component = Invoke.make.apply2(componentType, lookupInFormEnvironment(containerSymbol));
                    // Stores the component in the Java field named by the descriptor, for example
                    // WebViewer1, so the typed public fields are filled by reflection.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    addToFormEnvironment(componentSymbol, component);
                    descriptors = pair.getCdr();
                }
                // Reuses the reversed list, so the second pass runs init thunks in creation order.
                descriptors = componentDescriptors;
                while (descriptors != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) descriptors;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, descriptors);
                    }
                    Object componentInfo = pair.getCar();
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // Boolean.FALSE marks a descriptor that has no init thunk.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                    descriptors = pair.getCdr();
                }
                descriptors = componentDescriptors;
                while (descriptors != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) descriptors;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, descriptors);
                    }
                    Object componentInfo = pair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    // Reads the component back from its field and passes it to callInitialize.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                    descriptors = pair.getCdr();
                }
            } catch (YailRuntimeError e) {
                processException(e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Joins the names of the given symbols into one symbol. For symbols a and b, it collects the
     * strings b and a, reverses them in place to a and b, applies string-append to get ab, and
     * converts that to a symbol. A non-symbol argument raises WrongType naming symbol->string.
     */
    public static SimpleSymbol symbolAppend(Object[] args) throws Throwable {
        LList symbols = LList.makeList(args, 0);
        LList names = LList.Empty;
        Object rest = symbols;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car);
            }
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
        CharSequence sequence;
        try {
            sequence = (CharSequence) joined;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, joined);
        }
        return misc.string$To$Symbol(sequence);
    }

    /**
     * Body of nullThunk, the value thunk for *the-null-value*.
     */
    static Object returnNull() {
        return null;
    }

    public Course1() {
        // Registers the module, then creates the dispatch frame and links it back to this form
        // before any ModuleMethod is built, since each ModuleMethod holds the frame and its
        // selector. The selectors here must stay in step with the switch cases in Course1$frame.
        ModuleInfo.register(this);
        Course1$frame frame = new Course1$frame();
        frame.form = this;
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormSymbol, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentSymbol, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentSymbol, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSymbol, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSymbol, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsSymbol, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsSymbol, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsSymbol, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationSymbol, 4097);
        this.send$Mnerror = new ModuleMethod(frame, 11, sendErrorSymbol, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 13, dispatchEventSymbol, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 14, lookupHandlerSymbol, 8194);
        // Reassigning these static thunks replaces the ones any earlier instance left, and the new
        // thunks dispatch through this instance's frame.
        nullThunk = new ModuleMethod(frame, 15, null, 0);
        nullThunk.setProperty("source-location", "/tmp/runtime3957652254600881019.scm:552");
        this.$define = new ModuleMethod(frame, 16, "$define", 0);
        formPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
        this.Course1$Initialize = new ModuleMethod(frame, 18, course1InitializeSymbol, 0);
        webViewerPropertiesReplThunk = new ModuleMethod(frame, 19, null, 0);
        webViewerPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
        adUnitReplThunk = new ModuleMethod(frame, 21, null, 0);
        adUnitThunk = new ModuleMethod(frame, 22, null, 0);
        this.AdMobInterstitial1$AdLoaded = new ModuleMethod(frame, 23, adMobInterstitial1AdLoadedSymbol, 0);
    }

    public Object lookupInFormEnvironment(Symbol name) {
        // Boolean.FALSE as the default means an unbound name never matches a component in
        // dispatchEvent's identity check.
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    @Override // java.lang.Runnable
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable error = null;
        try {
            run(instance);
        } catch (Throwable thrown) {
            error = thrown;
        }
        ModuleBody.runCleanup(instance, error, consumer);
    }

    /**
     * Throws any Throwable without declaring or wrapping it; the RuntimeException return type only
     * lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
