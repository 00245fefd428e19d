package talvalix.V9TJU000.utility;

/**
 * Il pannello immagine usato dalle finestre di utilita' (Verifica controllo, Visualizza esito):
 * e' lo stesso componente di talvalix.V9TJUNI0.unicoPf.Img, che sta nello stesso jar V9TJUNI0,
 * con setNome, setAltezza, setLarghezza e inizializza ereditati.
 */
public class Img extends talvalix.V9TJUNI0.unicoPf.Img {
}
