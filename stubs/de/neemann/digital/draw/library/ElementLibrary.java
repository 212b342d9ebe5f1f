// Stand-in for the simulator's API.
package de.neemann.digital.draw.library;

import de.neemann.digital.core.NodeException;
import de.neemann.digital.core.element.ElementAttributes;
import de.neemann.digital.core.element.ElementTypeDescription;
import de.neemann.digital.core.element.PinDescriptions;
import de.neemann.digital.draw.shapes.Shape;
import de.neemann.digital.draw.shapes.ShapeFactory;
import java.util.ArrayList;
import java.util.List;

public class ElementLibrary {
	/**
	 * Starts empty, unlike Digital's library, which holds its built-in components.
	 */
	private final List<Component> components = new ArrayList<>();

	public ElementLibrary registerComponentSource(ComponentSource source) {
		try {
			source.registerComponents((path, description, shape) ->
					components.add(new Component(path, description, shape)));
		} catch (InvalidNodeException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	public List<Component> getComponents() {
		return components;
	}

	public ElementTypeDescription getElementType(String name) {
		for (Component component : components)
			if (component.description.getName().equals(name))
				return component.description;
		// An unknown name gives null here; Digital's library throws ElementNotFoundException
		// instead.
		return null;
	}

	public static final class Component {
		public final String path;
		private final ElementTypeDescription description;
		private final ShapeFactory.Creator shape;

		Component(String path, ElementTypeDescription description, ShapeFactory.Creator shape) {
			this.path = path;
			this.description = description;
			this.shape = shape;
		}

		public Shape createShape(ElementAttributes attributes) throws NodeException {
			PinDescriptions outputs = new PinDescriptions(description.createElement(attributes).getOutputs());
			return shape.create(attributes, description.getInputPins(), outputs);
		}
	}
}
