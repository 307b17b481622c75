/*
 * Builds an App Inventor screen with a web viewer showing a bundled HTML page and an interstitial
 * ad that is loaded when the screen initializes and shown once it has loaded. The constructor
 * creates ModuleMethod handles, and Course2Frame maps each handle back to a method here by its
 * selector number. $define calls run(). When the runtime reports a REPL, run() applies settings at
 * once; otherwise it queues them in cons lists. $define then registers the queued events, creates
 * the global variables, forces the after-creation promises, builds each queued component, runs its
 * init thunk and calls its Initialize. At runtime, dispatchEvent finds handlers such as
 * Course2$Initialize, which calls LoadAd, and AdMobInterstitial1$AdLoaded, which calls
 * ShowInterstitialAd.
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

/**
 * Extends Form and doubles as the Runnable whose run() executes the screen body.
 */
public class Course2 extends Form implements Runnable {
  /**
   * Static handle to the live screen: run() clears it and $define sets it to this after run()
   * returns, so it stays null while the body is being queued.
   */
  public static Course2 Course2;
  /**
   * Zero-argument thunks held in static fields, so each constructor call overwrites them with
   * methods bound to that instance's frame. The Repl and non-Repl pairs have identical bodies and
   * differ only in which branch of run() uses them.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod setAppNameAndTitleThunk = null;
  static ModuleMethod webViewerReplThunk = null;
  static ModuleMethod webViewerThunk = null;
  static ModuleMethod adMobReplThunk = null;
  static ModuleMethod adMobThunk = null;
  /**
   * Names used as keys in the form and global environments, and as the component, property and
   * event names passed to the runtime.
   */
  static final SimpleSymbol LOOKUP_HANDLER_SYMBOL;
  static final SimpleSymbol DISPATCH_EVENT_SYMBOL;
  static final SimpleSymbol SEND_ERROR_SYMBOL;
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL;
  static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYMBOL;
  static final SimpleSymbol ADD_TO_COMPONENTS_SYMBOL;
  static final SimpleSymbol ADD_TO_EVENTS_SYMBOL;
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol ANDROID_LOG_FORM_SYMBOL;
  static final SimpleSymbol AD_LOADED_SYMBOL;
  static final SimpleSymbol AD_MOB_AD_LOADED_SYMBOL;
  static final SimpleSymbol SHOW_INTERSTITIAL_AD_SYMBOL;
  /**
   * Fully qualified class names kept in component descriptors; $define turns each one into an
   * instance through Invoke.make.
   */
  static final FString AD_MOB_CLASS_NAME;
  static final SimpleSymbol AD_UNIT_ID_SYMBOL;
  static final FString AD_MOB_CLASS_NAME_REPL;
  static final FString WEB_VIEWER_CLASS_NAME_REPL;
  static final SimpleSymbol NUMBER_SYMBOL;
  /**
   * Value the web viewer's Width property receives, coerced as a number.
   */
  static final IntNum FILL_PARENT;
  static final SimpleSymbol WIDTH_SYMBOL;
  static final SimpleSymbol HOME_URL_SYMBOL;
  static final SimpleSymbol WEB_VIEWER2_SYMBOL;
  static final FString WEB_VIEWER_CLASS_NAME;
  static final SimpleSymbol INITIALIZE_SYMBOL;
  static final SimpleSymbol COURSE2_INITIALIZE_SYMBOL;
  static final SimpleSymbol LOAD_AD_SYMBOL;
  static final SimpleSymbol AD_MOB_INTERSTITIAL1_SYMBOL;
  static final SimpleSymbol TITLE_SYMBOL;
  static final SimpleSymbol TEXT_SYMBOL;
  static final SimpleSymbol APP_NAME_SYMBOL;
  static final SimpleSymbol NULL_VALUE_SYMBOL;
  static final SimpleSymbol GET_MESSAGE_SYMBOL;
  static final SimpleSymbol COURSE2_SYMBOL;
  /**
   * Debug flag, set to FALSE at the start of run().
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Filled by reflection in $define (SlotSet by component name), so these field names must equal
   * the component symbols WebViewer2 and AdMobInterstitial1.
   */
  public AdMobInterstitial AdMobInterstitial1;
  public WebViewer WebViewer2;
  /**
   * Queues built by cons in run(), so each holds its newest entry first; $define reverses every
   * queue except the events queue before walking it.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * The form environment maps component names, handler names and the screen itself to objects; the
   * global one holds global variable values. Both are named after the screen symbol, the second
   * with a -global-vars suffix.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Callable handles to this instance's methods, built in the constructor; each carries a selector
   * that Course2Frame switches on to reach the Java method.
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
  public final ModuleMethod Course2$Initialize;
  public final ModuleMethod AdMobInterstitial1$AdLoaded;

  static {
    // readResolve swaps each new symbol for the interned one of the same name, so identity checks
    // against symbols made elsewhere, such as by string->symbol, succeed.
    try {
      LOOKUP_HANDLER_SYMBOL = (SimpleSymbol)(new SimpleSymbol("lookup-handler")).readResolve();
      DISPATCH_EVENT_SYMBOL = (SimpleSymbol)(new SimpleSymbol("dispatchEvent")).readResolve();
      SEND_ERROR_SYMBOL = (SimpleSymbol)(new SimpleSymbol("send-error")).readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL = (SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
      ADD_TO_GLOBAL_VARS_SYMBOL = (SimpleSymbol)(new SimpleSymbol("add-to-global-vars")).readResolve();
      ADD_TO_COMPONENTS_SYMBOL = (SimpleSymbol)(new SimpleSymbol("add-to-components")).readResolve();
      ADD_TO_EVENTS_SYMBOL = (SimpleSymbol)(new SimpleSymbol("add-to-events")).readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL = (SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment")).readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment")).readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment")).readResolve();
      ADD_TO_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol)(new SimpleSymbol("add-to-form-environment")).readResolve();
      ANDROID_LOG_FORM_SYMBOL = (SimpleSymbol)(new SimpleSymbol("android-log-form")).readResolve();
      AD_LOADED_SYMBOL = (SimpleSymbol)(new SimpleSymbol("AdLoaded")).readResolve();
      AD_MOB_AD_LOADED_SYMBOL = (SimpleSymbol)(new SimpleSymbol("AdMobInterstitial1$AdLoaded")).readResolve();
      SHOW_INTERSTITIAL_AD_SYMBOL = (SimpleSymbol)(new SimpleSymbol("ShowInterstitialAd")).readResolve();
      AD_MOB_CLASS_NAME = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
      AD_UNIT_ID_SYMBOL = (SimpleSymbol)(new SimpleSymbol("AdUnitID")).readResolve();
      AD_MOB_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
      WEB_VIEWER_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
      NUMBER_SYMBOL = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
      FILL_PARENT = IntNum.make(-2);
      WIDTH_SYMBOL = (SimpleSymbol)(new SimpleSymbol("Width")).readResolve();
      HOME_URL_SYMBOL = (SimpleSymbol)(new SimpleSymbol("HomeUrl")).readResolve();
      WEB_VIEWER2_SYMBOL = (SimpleSymbol)(new SimpleSymbol("WebViewer2")).readResolve();
      WEB_VIEWER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.WebViewer");
      INITIALIZE_SYMBOL = (SimpleSymbol)(new SimpleSymbol("Initialize")).readResolve();
      COURSE2_INITIALIZE_SYMBOL = (SimpleSymbol)(new SimpleSymbol("Course2$Initialize")).readResolve();
      LOAD_AD_SYMBOL = (SimpleSymbol)(new SimpleSymbol("LoadAd")).readResolve();
      AD_MOB_INTERSTITIAL1_SYMBOL = (SimpleSymbol)(new SimpleSymbol("AdMobInterstitial1")).readResolve();
      TITLE_SYMBOL = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
      TEXT_SYMBOL = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
      APP_NAME_SYMBOL = (SimpleSymbol)(new SimpleSymbol("AppName")).readResolve();
      NULL_VALUE_SYMBOL = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
      GET_MESSAGE_SYMBOL = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
      COURSE2_SYMBOL = (SimpleSymbol)(new SimpleSymbol("Course2")).readResolve();
    } catch (Throwable undeclared) {
      // A failure while building these constants leaves the class unusable, so it escapes
      // unchecked through rethrow.
      throw rethrow(undeclared);
    }
  }

  // Sets up the form's environments and queues its properties, components and event handlers.
  public final void run(CallContext context) throws Throwable {
    // Receives the values of REPL-mode property and component calls; under run() it is a
    // VoidConsumer, so those values are discarded.
    Consumer result = context.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // The environments are created anew on each run, so bindings from an earlier run are not
    // carried over.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(COURSE2_SYMBOL));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(COURSE2_SYMBOL), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null?null:globalVarsName.toString());
    // Cleared here and set again only in $define, once the body has run.
    Course2 = null;
    this.form$Mnname$Mnsymbol = COURSE2_SYMBOL;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // Any value other than Boolean.FALSE counts as true, as in Scheme. In the REPL the screen
    // properties are set at once and the result is written out; otherwise they are wrapped in a
    // Promise and queued, to be forced in $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(COURSE2_SYMBOL, APP_NAME_SYMBOL, "NSI_Security", TEXT_SYMBOL);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(COURSE2_SYMBOL, TITLE_SYMBOL, "Course2", TEXT_SYMBOL), result);
    } else {
      this.addToFormDoAfterCreation(new Promise(setAppNameAndTitleThunk));
    }
    // The Initialize handler is bound under Course2$Initialize before the event is registered, so
    // a lookup by the full event name can find it.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(COURSE2_INITIALIZE_SYMBOL, this.Course2$Initialize);
    } else {
      this.addToFormEnvironment(COURSE2_INITIALIZE_SYMBOL, this.Course2$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Course2", "Initialize");
    } else {
      // Outside the REPL the (component . event) pair is queued, and $define registers it after
      // the form exists.
      this.addToEvents(COURSE2_SYMBOL, INITIALIZE_SYMBOL);
    }
    // The field is reset so a rerun never keeps a stale component; $define fills it again by
    // reflection.
    this.WebViewer2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(COURSE2_SYMBOL, WEB_VIEWER_CLASS_NAME_REPL, WEB_VIEWER2_SYMBOL, webViewerReplThunk), result);
    } else {
      // Queues a descriptor (container type name init-thunk). The container is the screen symbol,
      // which $define resolves to this form.
      this.addToComponents(COURSE2_SYMBOL, WEB_VIEWER_CLASS_NAME, WEB_VIEWER2_SYMBOL, webViewerThunk);
    }
    this.AdMobInterstitial1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(COURSE2_SYMBOL, AD_MOB_CLASS_NAME_REPL, AD_MOB_INTERSTITIAL1_SYMBOL, adMobReplThunk), result);
    } else {
      this.addToComponents(COURSE2_SYMBOL, AD_MOB_CLASS_NAME, AD_MOB_INTERSTITIAL1_SYMBOL, adMobThunk);
    }
    // Same handler pattern as Initialize: bind AdMobInterstitial1$AdLoaded, then register or queue
    // the (AdMobInterstitial1 . AdLoaded) pair.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(AD_MOB_AD_LOADED_SYMBOL, this.AdMobInterstitial1$AdLoaded);
    } else {
      this.addToFormEnvironment(AD_MOB_AD_LOADED_SYMBOL, this.AdMobInterstitial1$AdLoaded);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "AdMobInterstitial1", "AdLoaded");
    } else {
      this.addToEvents(AD_MOB_INTERSTITIAL1_SYMBOL, AD_LOADED_SYMBOL);
    }
    // Runtime initialization is the last step of the body, after every queue is filled.
    runtime.initRuntime();
  }

  /**
   * Promise body queued outside the REPL. It sets AppName to NSI_Security and Title to Course2,
   * and returns the result of setting Title.
   */
  static Object setAppNameAndTitle() throws Throwable {
    runtime.setAndCoerceProperty$Ex(COURSE2_SYMBOL, APP_NAME_SYMBOL, "NSI_Security", TEXT_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(COURSE2_SYMBOL, TITLE_SYMBOL, "Course2", TEXT_SYMBOL);
  }

  /**
   * Handler for the screen's Initialize event, reached through dispatchEvent. It makes this form
   * current and asks AdMobInterstitial1 to LoadAd with no arguments; the AdLoaded handler below
   * then shows the ad.
   */
  public Object Course2$Initialize() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(AD_MOB_INTERSTITIAL1_SYMBOL, LOAD_AD_SYMBOL, LList.Empty, LList.Empty);
  }

  /**
   * Init thunk for WebViewer2 that points HomeUrl at the NSI-part2.htm asset and sets Width to
   * FILL_PARENT. $define calls it only after every queued component has been created.
   */
  static Object configureWebViewerRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER2_SYMBOL, HOME_URL_SYMBOL, "file:///android_asset/NSI-part2.htm", TEXT_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER2_SYMBOL, WIDTH_SYMBOL, FILL_PARENT, NUMBER_SYMBOL);
  }

  /**
   * Same settings as the REPL variant; this one is queued in the non-REPL component descriptor.
   */
  static Object configureWebViewer() throws Throwable {
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER2_SYMBOL, HOME_URL_SYMBOL, "file:///android_asset/NSI-part2.htm", TEXT_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER2_SYMBOL, WIDTH_SYMBOL, FILL_PARENT, NUMBER_SYMBOL);
  }

  /**
   * Init thunk used in the REPL branch; it sets the AdUnitID text property of AdMobInterstitial1.
   */
  static Object setAdUnitIdRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(AD_MOB_INTERSTITIAL1_SYMBOL, AD_UNIT_ID_SYMBOL, "ca-app-pub-0000000000000000/0000000000", TEXT_SYMBOL);
  }

  /**
   * Non-REPL counterpart, carried in the queued component descriptor.
   */
  static Object setAdUnitId() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(AD_MOB_INTERSTITIAL1_SYMBOL, AD_UNIT_ID_SYMBOL, "ca-app-pub-0000000000000000/0000000000", TEXT_SYMBOL);
  }

  /**
   * Handler bound as AdMobInterstitial1$AdLoaded. When an interstitial finishes loading, it makes
   * this form current and calls ShowInterstitialAd with no arguments.
   */
  public Object AdMobInterstitial1$AdLoaded() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(AD_MOB_INTERSTITIAL1_SYMBOL, SHOW_INTERSTITIAL_AD_SYMBOL, LList.Empty, LList.Empty);
  }

  public void androidLogForm(Object message) {
  }

  /**
   * Logs the binding, then binds symbol to value in the form environment; run() and $define use it
   * for handlers, components and the screen itself.
   */
  public void addToFormEnvironment(Symbol symbol, Object value) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
    this.form$Mnenvironment.put(symbol, value);
  }

  /**
   * Single-argument form, in which a missing symbol yields Boolean.FALSE.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * With a null environment valueIfNotFound comes back without touching the environment.
   * Otherwise isBound decides.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object valueIfNotFound) {
    boolean found = this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol);
    return found?this.form$Mnenvironment.get(symbol):valueIfNotFound;
  }

  /**
   * Unlike lookupInFormEnvironment, this reads the environment directly, so it relies on run()
   * having created it.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    return this.form$Mnenvironment.isBound(symbol);
  }

  /**
   * Holds global variable values; $define fills it from the evaluated thunks in
   * global$Mnvars$Mnto$Mncreate.
   */
  public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, value));
    this.global$Mnvar$Mnenvironment.put(symbol, value);
  }

  /**
   * Prepends a (componentName . eventName) pair; $define reads the car and cdr of each pair.
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * Prepends a four-element descriptor. $define reads it by position with car, cadr, caddr and
   * cadddr, so the argument order here must match.
   */
  public void addToComponents(Object container_name, Object component_type, Object component_name, Object init) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container_name, component_type, component_name, init), this.components$Mnto$Mncreate);
  }

  /**
   * Prepends a (var thunk) list; $define takes the thunk with cadr and calls it to get the value.
   */
  public void addToGlobalVars(Object var, Object value) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, value), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Prepends a Promise or other value; $define forces each one in insertion order.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Passes the message text to the runtime's error channel, or null when the message is null.
   */
  public void sendError(Object message) {
    RetValManager.sendError(message == null?null:message.toString());
  }

  /**
   * Shows an alert for an exception. The message comes from calling getMessage through Kawa's
   * named-part lookup. The title is the error type of a YailRuntimeError, or Runtime Error for any
   * other object, and the alert's button reads End Application.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE_SYMBOL));
      String messageText = message == null?null:message.toString();
      String errorType;
      if(ex instanceof YailRuntimeError) {
        errorType = ((YailRuntimeError)ex).getErrorType();
      } else {
        errorType = "Runtime Error";
      }

      RuntimeErrorAlert.alert(this, messageText, errorType, "End Application");
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Called for each delegated event. It runs the handler only when the component name is bound to
   * this very object (identity, not equality), so an event from a different object under the same
   * name is ignored and returns false. A name that is not bound at all causes the event to be
   * unregistered for delegation. Returns true only when the handler ran without throwing.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
    boolean handled = false;
    SimpleSymbol registeredSymbol = misc.string$To$Symbol(componentName);
    if(this.isBoundInFormEnvironment(registeredSymbol)) {
      if(this.lookupInFormEnvironment(registeredSymbol) == componentObject) {
        // If no handler is bound, the lookup gives Boolean.FALSE; applying that throws and ends in
        // the catch below.
        Object handler = this.lookupHandler(componentName, eventName);

        try {
          // The args array becomes a Scheme list starting at index 0, so an event with two
          // arguments calls the handler with two parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (Throwable exception) {
          this.androidLogForm(exception.getMessage());
          exception.printStackTrace();
          this.processException(exception);
        }
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    }

    return handled;
  }

  /**
   * Joins the two names with EventDispatcher's full-event-name rule and looks up that symbol.
   * AdMobInterstitial1 with AdLoaded resolves to the AdMobInterstitial1$AdLoaded binding made in
   * run(). Returns FALSE if nothing is bound.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    String componentNameText = componentName == null?null:componentName.toString();
    String eventNameText = eventName == null?null:eventName.toString();
    String fullEventName = EventDispatcher.makeFullEventName(componentNameText, eventNameText);
    return this.lookupInFormEnvironment(misc.string$To$Symbol(fullEventName));
  }

  /**
   * Turns the queued body into a live screen, and the order matters. run() fills the queues, and
   * the screen then binds itself under Course2, so descriptors whose container is Course2 resolve
   * to it. Events are registered, and global variables and after-creation promises are evaluated.
   * Every component is created and bound before any init thunk runs, and all init thunks run
   * before any Initialize call.
   */
  @Override
  public void $define() {
    try {
      // Kawa's default language must be Scheme before the body uses Scheme procedures.
      Language.setDefaults(Scheme.getInstance());

      try {
        this.run();
      } catch (Exception exception) {
        this.androidLogForm(exception.getMessage());
        this.processException(exception);
      }

      Course2 = this;
      this.addToFormEnvironment(COURSE2_SYMBOL, this);
      // The events queue is walked without reversal, so pairs are registered newest first:
      // (AdMobInterstitial1 . AdLoaded) before (Course2 . Initialize).
      LList events = this.events$Mnto$Mnregister;

      Pair eventPair;
      for(Object rest = events; rest != LList.Empty; rest = eventPair.getCdr()) {
        try {
          eventPair = (Pair)rest;
        } catch (ClassCastException e) {
          // A tail that is neither a pair nor the empty list surfaces as a Kawa WrongType error;
          // the loops below use the same pattern.
          throw new WrongType(e, "arg0", -2, rest);
        }

        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null?null:componentName.toString(), eventName == null?null:eventName.toString());
      }

      try {
        // Adds *the-null-value*, whose thunk returns null, before the globals queue is reversed
        // and evaluated.
        this.addToGlobalVars(NULL_VALUE_SYMBOL, nullValueThunk);
        LList varValuePairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);

        Pair varPair;
        for(Object rest = varValuePairs; rest != LList.Empty; rest = varPair.getCdr()) {
          try {
            varPair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object varValue = varPair.getCar();
          Object var = lists.car.apply1(varValue);
          Object valueThunk = lists.cadr.apply1(varValue);

          Symbol varSymbol;
          try {
            varSymbol = (Symbol)var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }

          // Each global's value is the result of calling its thunk at this point, not the thunk
          // itself.
          this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
        }

        Pair thunkPair;
        // Reversal restores insertion order; misc.force evaluates each promise, here the AppName
        // and Title settings.
        for(Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          misc.force(thunkPair.getCar());
        }

        // Reversed once and reused by the next three loops, which gives the creation order
        // WebViewer2, then AdMobInterstitial1.
        LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);

        Pair createPair;
        for(Object rest = componentDescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
          try {
            createPair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object componentInfo = createPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);

          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol)containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }

          // Container name Course2 resolves to this form because it was bound above; the component
          // is constructed with its container as the only argument.
          Object componentContainer = this.lookupInFormEnvironment(containerSymbol);
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Reflection stores the new object in the field of the same name, for example
          // WebViewer2. It is then bound in the form environment for dispatchEvent's identity
          // check.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);

          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol)componentName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }

          this.addToFormEnvironment(componentSymbol, componentObject);
        }

        Pair initPair;
        for(Object rest = componentDescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
          try {
            initPair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object componentInfo = initPair.getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // A FALSE init entry means there is no property thunk to run; both components here carry
          // one.
          if(initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }

        Pair initializePair;
        for(Object rest = componentDescriptors; rest != LList.Empty; rest = initializePair.getCdr()) {
          try {
            initializePair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object componentInfo = initializePair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          // Reads each component back from its field and has the form run its Initialize.
          this.callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError exception) {
        this.processException(exception);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds one symbol from the names of several symbols, for example WebViewer2 and HomeUrl give
   * WebViewer2HomeUrl. Names are collected by prepending, and reverseInPlace restores argument
   * order before string-append. A non-symbol element throws WrongType naming symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable {
    LList symbolList = LList.makeList(symbols, 0);
    LList names = LList.Empty;
    Object rest = symbolList;

    while(rest != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair)rest;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, rest);
      }

      rest = pair.getCdr();
      Object element = pair.getCar();

      Symbol symbol;
      try {
        symbol = (Symbol)element;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, element);
      }

      names = Pair.make(misc.symbol$To$String(symbol), names);
    }

    Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));

    CharSequence sequence;
    try {
      sequence = (CharSequence)joined;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, joined);
    }

    return misc.string$To$Symbol(sequence);
  }

  /**
   * Thunk body for *the-null-value*, which makes that global's value Java null.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Registers the module and creates the frame owned by this instance. The selector numbers given
   * here must match the cases in Course2Frame.
   */
  public Course2() {
    ModuleInfo.register(this);
    Course2Frame frame = new Course2Frame();
    frame.owner = this;
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, ANDROID_LOG_FORM_SYMBOL, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, ADD_TO_FORM_ENVIRONMENT_SYMBOL, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, ADD_TO_EVENTS_SYMBOL, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, ADD_TO_COMPONENTS_SYMBOL, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, ADD_TO_GLOBAL_VARS_SYMBOL, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 11, SEND_ERROR_SYMBOL, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 13, DISPATCH_EVENT_SYMBOL, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 14, LOOKUP_HANDLER_SYMBOL, 8194);
    // Assigned to static fields, so the frame of the most recently constructed instance backs
    // these thunks.
    nullValueThunk = new ModuleMethod(frame, 15, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime3957652254600881019.scm:552");
    this.$define = new ModuleMethod(frame, 16, "$define", 0);
    setAppNameAndTitleThunk = new ModuleMethod(frame, 17, null, 0);
    this.Course2$Initialize = new ModuleMethod(frame, 18, COURSE2_INITIALIZE_SYMBOL, 0);
    webViewerReplThunk = new ModuleMethod(frame, 19, null, 0);
    webViewerThunk = new ModuleMethod(frame, 20, null, 0);
    adMobReplThunk = new ModuleMethod(frame, 21, null, 0);
    adMobThunk = new ModuleMethod(frame, 22, null, 0);
    this.AdMobInterstitial1$AdLoaded = new ModuleMethod(frame, 23, AD_MOB_AD_LOADED_SYMBOL, 0);
  }

  /**
   * Runnable entry point. Output from the body goes to a VoidConsumer, and runCleanup receives any
   * thrown failure together with the caller's original consumer.
   */
  @Override
  public void run() {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      this.run(context);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup(context, failure, consumer);
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Callers write throw rethrow(...) so the compiler sees control end there; the call itself
    // never returns.
    throw (T) thrown;
  }

}
