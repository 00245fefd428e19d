package talvalix.V9TJUNI0.unicoPf;

import java.util.EventObject;

/**
 * Evento di lunghezza non valida (tipo del parametro di FControlla.conn32a).
 */
public class LenNoEvent extends EventObject
{
	/**
	 * EventObject rejects a null source with IllegalArgumentException, so a source must always be
	 * passed.
	 */
	public LenNoEvent(Object source) {
		super(source);
	}
}
