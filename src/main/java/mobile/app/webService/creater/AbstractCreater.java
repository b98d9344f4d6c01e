/*
 * Factory-method base: subclasses supply createAbstraction, and the static getAbstraction calls
 * setAbstraction before the getter, so each call builds and stores a fresh abstraction.
 */
package mobile.app.webService.creater;

import mobile.app.webService.bridge.abstraction.AbstractAbstraction;

public abstract class AbstractCreater {
	private AbstractAbstraction abstraction = null;
	public abstract AbstractAbstraction createAbstraction();

	public AbstractAbstraction getAbstraction() {
		return this.abstraction;
	}

	public void setAbstraction() {
		this.abstraction = this.createAbstraction();
	}

	public static AbstractAbstraction getAbstraction(AbstractCreater creater) {
		creater.setAbstraction();
		return creater.getAbstraction();
	}

}
