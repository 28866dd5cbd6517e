/*
 * Emits Unit through the inherited emit and returns COROUTINE_SUSPENDED when emit suspends,
 * otherwise Unit, following the Kotlin suspend-function calling convention.
 */
package app.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class UnitEmitter extends Emitter {
   public final Object emitUnit(Continuation continuation) {
      Unit unit = Unit.INSTANCE;
      Object result = this.emit(unit, continuation);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
   }
}
