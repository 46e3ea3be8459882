package app.shared;

import sharedstate.SharedState;

public final class SharedHolder {
   
   public static final SharedState instance = new SharedState();
}
