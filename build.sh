#!/bin/sh
# sh build.sh FORGE_SERVER: builds build/feature_compass.jar against a Forge 1.20.1 server's libraries.
set -e
rm -rf build
mkdir -p build/classes
javac --release 17 -proc:none -d build/classes -cp "$(find "$1/libraries" -name '*.jar' | tr '\n' :)" \
    $(find src/main/java -name '*.java')
jar cf build/feature_compass.jar -C build/classes . -C src/main/resources .
