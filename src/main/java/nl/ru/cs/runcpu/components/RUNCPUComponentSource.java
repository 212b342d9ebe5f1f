package nl.ru.cs.runcpu.components;

import de.neemann.digital.core.element.ElementTypeDescription;
import de.neemann.digital.draw.library.ComponentManager;
import de.neemann.digital.draw.library.ComponentSource;
import de.neemann.digital.draw.library.ElementLibrary;
import de.neemann.digital.draw.library.InvalidNodeException;
import de.neemann.digital.draw.shapes.GenericShape;
import de.neemann.digital.gui.Main;

/**
 * Class used to load the RUN-CPU components into the Digital component library.
 */
public class RUNCPUComponentSource implements ComponentSource {
	@Override
	public void registerComponents(ComponentManager componentManager) throws InvalidNodeException {
		// Every component gets a generic box showing the given name, its pins and the instance
		// label, drawn with the given width.
		final ComponentRegistrator registrator = (path, name, elemType, width) ->
				componentManager.addComponent(
					path,
					elemType,
					(attr, pins, geom) -> new GenericShape(name, pins, geom, attr.getLabel(), true, width));

		registrator.register("RUNCPU/Components", "RegRE", RegRE.DESCRIPTION, 3);
		// FVAL is placed in a separate library folder from the user-facing register.
		registrator.register("RUNCPU/Internal", "FVAL", ForcibleValue.DESCRIPTION, 3);
	}

	/**
	 * Opens the Digital main window with a library that already contains these components.
	 */
	public static void main(String args[]) {
		new Main.MainBuilder()
			.setLibrary(new ElementLibrary()
					.registerComponentSource(new RUNCPUComponentSource()))
			.openLater();
	}

	/**
	 * Representing a element registrator which register an element description
	 * for the UI and the circuit simulator.
	 */
	@FunctionalInterface
	interface ComponentRegistrator {
		/**
		 * Registers an element description with the given element path at the
		 * given name in the UI.
		 *
		 * @param  elementPath        Path of the element in the UI.
		 * @param  name               The used name.
		 * @param  elemType           The element description to register.
		 * @param  width              The (default) width to use.
		 * @throws InvalidNodeException when the element description is invalid.
		 */
		public void register(
				String elementPath,
				String name,
				ElementTypeDescription elemType,
				int width)
			throws InvalidNodeException;
	}
}
