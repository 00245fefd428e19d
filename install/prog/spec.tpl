spec.tpl: modello delle specifiche tecniche usato dal programma; l'applicazione ne verifica solo la presenza all'avvio (CheckTree).
