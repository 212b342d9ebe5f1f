// Stand-in for the simulator's API.
package de.neemann.digital.gui;

import de.neemann.digital.core.NodeException;
import de.neemann.digital.core.element.ElementAttributes;
import de.neemann.digital.draw.library.ElementLibrary;

public class Main {
	public static class MainBuilder {
		private ElementLibrary library;

		public MainBuilder setLibrary(ElementLibrary library) {
			this.library = library;
			return this;
		}

		/**
		 * Prints each shape instead of opening Digital's main window.
		 */
		public void openLater() {
			try {
				for (ElementLibrary.Component component : library.getComponents())
					System.out.println(component.path + ": " + component.createShape(new ElementAttributes()));
			} catch (NodeException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
