#!/bin/bash
# The start command: builds the app and runs it under Robolectric from the manifest's launcher
# activity (or --activity CLASS key=value ...), taking typed commands on standard input.
set -eu
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" \
  com.mg.aiassistant.host.AppHost "$@"
