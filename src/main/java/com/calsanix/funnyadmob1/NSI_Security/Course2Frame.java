package com.calsanix.funnyadmob1.NSI_Security;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatcher for Course2's ModuleMethods, keyed by selector. owner must be set before any call;
 * the Course2 constructor sets it right after creating the frame.
 */
public class Course2Frame extends ModuleBody {
  Course2 owner;

  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    Object result;
    switch(moduleMethod.selector) {
    case 15:
      result = Course2.nullValue();
      break;
    case 16:
      this.owner.$define();
      result = Values.empty;
      break;
    case 17:
      result = Course2.setAppNameAndTitle();
      break;
    case 18:
      result = this.owner.Course2$Initialize();
      break;
    case 19:
      result = Course2.configureWebViewerRepl();
      break;
    case 20:
      result = Course2.configureWebViewer();
      break;
    case 21:
      result = Course2.setAdUnitIdRepl();
      break;
    case 22:
      result = Course2.setAdUnitId();
      break;
    case 23:
      result = this.owner.AdMobInterstitial1$AdLoaded();
      break;
    default:
      result = super.apply0(moduleMethod);
    }

    return result;
  }

  @Override
  public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
    Object result;
    switch(moduleMethod.selector) {
    case 1:
      this.owner.androidLogForm(arg1);
      result = Values.empty;
      break;
    case 3:
      Symbol lookupSymbol;
      try {
        lookupSymbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }

      result = this.owner.lookupInFormEnvironment(lookupSymbol);
      break;
    case 5:
      Symbol boundSymbol;
      try {
        boundSymbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
      }

      result = this.owner.isBoundInFormEnvironment(boundSymbol)?Boolean.TRUE:Boolean.FALSE;
      break;
    case 10:
      this.owner.addToFormDoAfterCreation(arg1);
      result = Values.empty;
      break;
    case 11:
      this.owner.sendError(arg1);
      result = Values.empty;
      break;
    case 12:
      this.owner.processException(arg1);
      result = Values.empty;
      break;
    default:
      result = super.apply1(moduleMethod, arg1);
    }

    return result;
  }

  @Override
  public int match0(ModuleMethod proc, CallContext context) {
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
    case 4:
    case 5:
    case 8:
    case 10:
    case 11:
    case 12:
    case 13:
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
    switch(proc.selector) {
    case 8:
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    case 9:
    case 10:
    case 11:
    case 12:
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
    Object result;
    switch(moduleMethod.selector) {
    case 2:
      Symbol addSymbol;
      try {
        addSymbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }

      this.owner.addToFormEnvironment(addSymbol, arg2);
      result = Values.empty;
      break;
    case 3:
      Symbol lookupSymbol;
      try {
        lookupSymbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }

      result = this.owner.lookupInFormEnvironment(lookupSymbol, arg2);
      break;
    case 6:
      Symbol globalSymbol;
      try {
        globalSymbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }

      this.owner.addToGlobalVarEnvironment(globalSymbol, arg2);
      result = Values.empty;
      break;
    case 7:
      this.owner.addToEvents(arg1, arg2);
      result = Values.empty;
      break;
    case 9:
      this.owner.addToGlobalVars(arg1, arg2);
      result = Values.empty;
      break;
    case 14:
      result = this.owner.lookupHandler(arg1, arg2);
      break;
    default:
      result = super.apply2(moduleMethod, arg1, arg2);
    }

    return result;
  }

  @Override
  public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    Object result;
    switch(moduleMethod.selector) {
    case 8:
      this.owner.addToComponents(arg1, arg2, arg3, arg4);
      result = Values.empty;
      break;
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

      result = this.owner.dispatchEvent(component, componentName, eventName, args)?Boolean.TRUE:Boolean.FALSE;
      break;
    default:
      result = super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
    }

    return result;
  }
}
