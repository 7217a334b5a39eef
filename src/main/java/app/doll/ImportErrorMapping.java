package app.doll;
