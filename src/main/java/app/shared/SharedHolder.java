package app.shared;

import app.shared2.SharedState;

public final class SharedHolder {
   
   public static final SharedState instance = new SharedState();
}
