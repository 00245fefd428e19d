spec99.tpl: modello delle specifiche tecniche usato da File Internet; l'applicazione ne verifica solo la presenza all'avvio (CheckTree).
