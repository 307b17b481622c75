/*
 * Routes Kawa calls on the ModuleMethod handles made in Course2's constructor back to the owning
 * Course2 instance, by each handle's selector number. The matchN methods check argument types and
 * store the arguments and procedure in a CallContext. The applyN methods cast the arguments and
 * forward them directly. Selectors not handled here fall through to ModuleBody's defaults. owner
 * must be set before any handle is invoked, which the Course2 constructor does right after
 * creating the frame.
 */
package com.calsanix.funnyadmob1.NSI_Security;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Course2Frame extends ModuleBody {
  /**
   * Back-reference set by Course2's constructor; instance-method selectors call through it, while
   * the static thunks do not use it.
   */
  Course2 owner;

  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    // Zero-argument selectors 15 to 23 are the thunks, $define and the two event handlers; the
    // void result of $define comes back as Values.empty.
    switch(moduleMethod.selector) {
    case 15:
      return Course2.nullValue();
    case 16:
      this.owner.$define();
      return Values.empty;
    case 17:
      return Course2.setAppNameAndTitle();
    case 18:
      return this.owner.Course2$Initialize();
    case 19:
      return Course2.configureWebViewerRepl();
    case 20:
      return Course2.configureWebViewer();
    case 21:
      return Course2.setAdUnitIdRepl();
    case 22:
      return Course2.setAdUnitId();
    case 23:
      return this.owner.AdMobInterstitial1$AdLoaded();
    default:
      return super.apply0(moduleMethod);
    }
  }

  @Override
  public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
    // One-argument selectors. Selector 3 here is the single-argument lookup that defaults to
    // FALSE; apply2 reuses the same number for the two-argument lookup.
    switch(moduleMethod.selector) {
    case 1:
      this.owner.androidLogForm(arg1);
      return Values.empty;
    case 3:
      Symbol lookupSymbol;
      try {
        lookupSymbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }

      return this.owner.lookupInFormEnvironment(lookupSymbol);
    case 5:
      Symbol boundSymbol;
      try {
        boundSymbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
      }

      // The Java boolean is boxed to the canonical Boolean constants, so Scheme truth tests can
      // compare by identity with FALSE.
      return this.owner.isBoundInFormEnvironment(boundSymbol)?Boolean.TRUE:Boolean.FALSE;
    case 10:
      this.owner.addToFormDoAfterCreation(arg1);
      return Values.empty;
    case 11:
      this.owner.sendError(arg1);
      return Values.empty;
    case 12:
      this.owner.processException(arg1);
      return Values.empty;
    default:
      return super.apply1(moduleMethod, arg1);
    }
  }

  @Override
  public int match0(ModuleMethod proc, CallContext context) {
    // Each zero-argument selector here accepts the call unconditionally: it records the procedure,
    // sets pc to 0 and returns 0 for success.
    switch(proc.selector) {
    case 15:
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 16:
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 17:
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 18:
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 19:
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 20:
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 21:
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 22:
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 23:
      context.proc = proc;
      context.pc = 0;
      return 0;
    default:
      return super.match0(proc, context);
    }
  }

  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext context) {
    // Selectors 3 and 5 need a Symbol and selector 12 a Throwable, while 1, 10 and 11 accept
    // anything. A nonzero return rejects the call before the context is filled.
    switch(proc.selector) {
    case 1:
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 3:
      if(value1 instanceof Symbol) {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      }

      return -786431;
    case 5:
      if(value1 instanceof Symbol) {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      }

      return -786431;
    case 10:
    case 11:
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 12:
      if(value1 instanceof Throwable) {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      }

      return -786431;
    default:
      return super.match1(proc, value1, context);
    }
  }

  @Override
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
    // Selectors 2, 3 and 6 require a Symbol first argument, while 7, 9 and 14 accept any two
    // values; pc records the argument count.
    switch(proc.selector) {
    case 2:
      if(!(value1 instanceof Symbol)) {
        return -786431;
      }

      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 3:
      if(!(value1 instanceof Symbol)) {
        return -786431;
      }

      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    default:
      return super.match2(proc, value1, value2, context);
    case 6:
      if(!(value1 instanceof Symbol)) {
        return -786431;
      }

      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 7:
    case 9:
    case 14:
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    }
  }

  @Override
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
    // Selector 8 accepts any four values. Selector 13 checks the dispatchEvent types in order
    // (Component, String, String, Object[]) and stops at the first mismatch, with the earlier
    // arguments already stored.
    switch(proc.selector) {
    case 8:
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    default:
      return super.match4(proc, value1, value2, value3, value4, context);
    case 13:
      if(!(value1 instanceof Component)) {
        return -786431;
      }

      context.value1 = value1;
      if(!(value2 instanceof String)) {
        return -786430;
      }

      context.value2 = value2;
      if(!(value3 instanceof String)) {
        return -786429;
      }

      context.value3 = value3;
      if(!(value4 instanceof Object[])) {
        return -786428;
      }

      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    }
  }

  @Override
  public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) throws Throwable {
    switch(moduleMethod.selector) {
    case 2:
      Symbol addSymbol;
      try {
        addSymbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }

      this.owner.addToFormEnvironment(addSymbol, arg2);
      return Values.empty;
    case 3:
      Symbol lookupSymbol;
      try {
        lookupSymbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }

      return this.owner.lookupInFormEnvironment(lookupSymbol, arg2);
    case 6:
      Symbol globalSymbol;
      try {
        globalSymbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }

      this.owner.addToGlobalVarEnvironment(globalSymbol, arg2);
      return Values.empty;
    case 7:
      this.owner.addToEvents(arg1, arg2);
      return Values.empty;
    case 9:
      this.owner.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 14:
      return this.owner.lookupHandler(arg1, arg2);
    default:
      return super.apply2(moduleMethod, arg1, arg2);
    }
  }

  @Override
  public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    switch(moduleMethod.selector) {
    case 8:
      this.owner.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 13:
      Component component;
      try {
        component = (Component)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }

      String componentName;
      try {
        componentName = (String)arg2;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }

      String eventName;
      try {
        eventName = (String)arg3;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }

      Object[] args;
      try {
        args = (Object[])arg4;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }

      return this.owner.dispatchEvent(component, componentName, eventName, args)?Boolean.TRUE:Boolean.FALSE;
    default:
      return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
    }
  }
}
