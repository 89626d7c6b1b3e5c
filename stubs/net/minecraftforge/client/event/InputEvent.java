// Stand-in for Forge's InputEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public abstract static class MouseButton extends InputEvent {
        private final int button;

        // Action and modifiers are not kept: nothing reads them.
        protected MouseButton(int button, int action, int modifiers) {
            this.button = button;
        }

        public int getButton() {
            return button;
        }

        public static class Pre extends MouseButton {
            public Pre(int button, int action, int modifiers) {
                super(button, action, modifiers);
            }
        }
    }
}
