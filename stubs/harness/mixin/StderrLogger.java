// Part of the stand-in host (the game's launcher): Mixin's log, to stderr (stdout is Surefire's channel).
package harness.mixin;

import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;

final class StderrLogger extends LoggerAdapterAbstract {
    StderrLogger(String id) { super(id); }

    public String getType() { return "stderr"; }
    public void catching(Level level, Throwable t) { log(level, "Catching", t); }
    public <T extends Throwable> T throwing(T t) { log(Level.WARN, "Throwing", t); return t; }
    public void log(Level level, String message, Object... params) {
        FormattedMessage formatted = new FormattedMessage(message, params);
        log(level, formatted.getMessage(), formatted.hasThrowable() ? formatted.getThrowable() : null);
    }
    // DEBUG and TRACE are dropped; -Dmixin.debug.verbose logs the details at INFO.
    public void log(Level level, String message, Throwable t) {
        if (level.compareTo(Level.INFO) > 0) return;
        System.err.println("[" + getId() + "/" + level + "] " + message);
        if (t != null) t.printStackTrace();
    }
}
